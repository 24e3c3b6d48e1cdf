/*
 * Stores a slip as interface rows. getIfSwkDat flattens the slip into one IfSwkDat per detail,
 * each carrying the header values plus that detail's values. insert then writes those rows one by
 * one through the IfSwkDatDao taken from the Seasar S2 singleton container. Dates become digit
 * strings by formatting with DateUtil.toYMDString and removing slashes, and int values such as
 * gyoNo, autoKbn and tukeKbn become decimal strings.
 */
package jp.co.zaltefen.trans.account.common.logic.slip;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.common.entity.Slip;
import jp.co.zaltefen.trans.account.common.entity.SlipDetail;
import jp.co.zaltefen.trans.account.common.entity.SlipHeader;
import jp.co.zaltefen.trans.account.gl.dao.IfSwkDatDao;
import jp.co.zaltefen.trans.account.gl.entity.IfSwkDat;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class OtherSystemSlipDao implements SlipDao {

    /**
     * All rows are mapped before the first insert, so an exception during mapping stops the call
     * before any row is written; rows then go in in detail order.
     */
    public void insert(Slip slip) throws Exception {

        List<IfSwkDat> ifSwkDatList = getIfSwkDat(slip);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        // Looked up from the shared singleton container on each insert call rather than held in a
        // field.
        IfSwkDatDao ifSwkDatDao = (IfSwkDatDao) container.getComponent(IfSwkDatDao.class);

        for (IfSwkDat entity : ifSwkDatList) {
            ifSwkDatDao.insert(entity);
        }
    }

    /**
     * Being public, it can also return the mapped rows without inserting them. An empty detail
     * list gives an empty list. For example, details with gyoNo 1 and 2 yield two rows whose
     * SWK_GYO_NO values are "1" and "2" and whose header columns are identical.
     */
    public List<IfSwkDat> getIfSwkDat(Slip slip) {

        List<IfSwkDat> list = new ArrayList<IfSwkDat>();
        SlipHeader header = slip.getHeader();

        for (SlipDetail detail : slip.getDetails()) {

            IfSwkDat dat = new IfSwkDat();
            dat.setKAI_CODE(header.getKaiCode());
            // The header date becomes a string with all slashes stripped, and syoDate and iraiDate
            // below are handled the same way.
            dat.setSWK_DEN_DATE(DateUtil.toYMDString(header.getDenDate()).replace("/", ""));
            dat.setSWK_DEN_NO(header.getDenNo());
            dat.setSWK_GYO_NO(Integer.toString(detail.getGyoNo()));
            dat.setSWK_UKE_DEP_CODE(header.getUkeDepCode());
            dat.setSWK_TEK_CODE(header.getTekCode());
            dat.setSWK_TEK(header.getTek());

            dat.setSWK_SEI_NO(header.getSeiNo());
            dat.setSWK_SYO_EMP_CODE(header.getSyoEmpCode());
            dat.setSWK_SYO_DATE(DateUtil.toYMDString(header.getSyoDate()).replace("/", ""));
            dat.setSWK_IRAI_EMP_CODE(header.getIraiEmpCode());
            dat.setSWK_IRAI_DEP_CODE(header.getIraiDepCode());
            dat.setSWK_IRAI_DATE(DateUtil.toYMDString(header.getIraiDate()).replace("/", ""));
            dat.setSWK_SYS_KBN(header.getSysKbn());
            dat.setSWK_DEN_SYU(header.getDenSyuCode());
            // updKbn and ksnKbn are passed as int here, whereas the SQL writer sends them as
            // quoted strings.
            dat.setSWK_UPD_KBN(header.getUpdKbn());
            dat.setSWK_KSN_KBN(header.getKsnKbn());

            dat.setSWK_KMK_CODE(detail.getKmkCode());
            dat.setSWK_HKM_CODE(detail.getHkmCode());
            dat.setSWK_UKM_CODE(detail.getUkmCode());
            dat.setSWK_DEP_CODE(detail.getDepCode());
            dat.setSWK_TRI_CODE(detail.getTriCode());
            dat.setSWK_EMP_CODE(detail.getEmpCode());
            dat.setSWK_CUR_CODE(detail.getCurCode());
            dat.setSWK_CUR_RATE(detail.getCurRate());

            dat.setSWK_DC_KBN(detail.getDcKbn());
            dat.setSWK_ZEI_KBN(detail.getZeiKbn());
            dat.setSWK_ZEI_KIN(detail.getZeiKin());
            dat.setSWK_ZEI_CODE(detail.getZeiCode());
            dat.setSWK_GYO_TEK_CODE(detail.getGyoTekCode());
            dat.setSWK_GYO_TEK(detail.getGyoTek());

            dat.setSWK_KNR_CODE_1(detail.getKnr1Code());
            dat.setSWK_KNR_CODE_2(detail.getKnr2Code());
            dat.setSWK_KNR_CODE_3(detail.getKnr3Code());
            dat.setSWK_KNR_CODE_4(detail.getKnr4Code());
            dat.setSWK_KNR_CODE_5(detail.getKnr5Code());
            dat.setSWK_KNR_CODE_6(detail.getKnr6Code());

            dat.setSWK_HM_1(detail.getHm1());
            dat.setSWK_HM_2(detail.getHm2());
            dat.setSWK_HM_3(detail.getHm3());

            dat.setSWK_AUTO_KBN(Integer.toString(detail.getAutoKbn()));
            // HAS_DATE is filled only when Util.isNullOrEmpty reports a value for hasDate;
            // otherwise it is left unset on the row.
            if (!Util.isNullOrEmpty(detail.getHasDate())) {
                dat.setHAS_DATE(DateUtil.toYMDString(detail.getHasDate()).replace("/", ""));
            }
            dat.setSWK_AT_KMK_CODE(detail.getAtKmkCode());
            dat.setSWK_AT_HKM_CODE(detail.getAtHkmCode());
            dat.setSWK_AT_UKM_CODE(detail.getAtUkmCode());
            dat.setSWK_AT_DEP_CODE(detail.getAtDepCode());

            dat.setSWK_K_KAI_CODE(detail.getKKaiCode());
            // Replaces the SWK_SEI_NO taken from the header above, so the row stores the detail's
            // seiNo.
            dat.setSWK_SEI_NO(detail.getSeiNo());
            dat.setSWK_KIN(detail.getKin());
            dat.setSWK_IN_KIN(detail.getInKin());
            dat.setSWK_TUKE_KBN(Integer.toString(detail.getTukeKbn()));
            dat.setSWK_IN_ZEI_KIN(detail.getInZeiKin());
            // SWK_UKE_DATE is the date at mapping time from Util.getCurrentDate rather than a slip
            // value, so building the rows on another day gives a different value.
            dat.setSWK_UKE_DATE(DateUtil.toYMDString(Util.getCurrentDate()).replace("/", ""));

            list.add(dat);
        }

        return list;
    }

}
