/*
 * Adds automatic consumption-tax lines to one slip. insert and insertPattern both run
 * autoCountKei, which reads two account/department pairs from SWK_KMK_MST and the per-group tax
 * totals from sumDao. For each total whose tax is not null or zero, it builds one detail row that
 * carries the tax amount and inserts it into SWK_DTL or SWK_PTN_DTL. The four DAOs come in through
 * setters and must be set before either insert method is called. The container supplies the entity
 * objects by component name.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.parts;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.common.dao.SlipInputCommonDao;
import jp.co.zaltefen.trans.account.common.entity.SlipInputCommon;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.master.dao.SWK_DTLDao;
import jp.co.zaltefen.trans.master.dao.SWK_KMK_MSTDao;
import jp.co.zaltefen.trans.master.dao.SWK_PTN_DTLDao;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;
import jp.co.zaltefen.trans.master.entity.SWK_KMK_MST;
import jp.co.zaltefen.trans.master.entity.SWK_PTN_DTL;

import org.seasar.framework.container.S2Container;

public class ConsumptionTaxImpl implements ConsumptionTax {

    protected S2Container container;

    protected SWK_KMK_MSTDao swkKmkMstDao;

    protected SWK_DTLDao swkDtlDao;

    protected SWK_PTN_DTLDao swkPtnDtlDao;

    protected SlipInputCommonDao sumDao;

    /**
     * Stores only the container, which is later used to get entity components by name; the DAOs
     * are not set here.
     */
    public ConsumptionTaxImpl(S2Container container) {

        this.container = container;

    }

    public void setSumDao(SlipInputCommonDao sumDao) {
        this.sumDao = sumDao;
    }

    public void setSwkDtlDao(SWK_DTLDao swkDtlDao) {
        this.swkDtlDao = swkDtlDao;
    }

    public void setSwkKmkMstDao(SWK_KMK_MSTDao swkKmkMstDao) {
        this.swkKmkMstDao = swkKmkMstDao;
    }

    /**
     * @param swkPtnDtlDao The swkPtnDtlDao to set.
     */
    public void setSwkPtnDtlDao(SWK_PTN_DTLDao swkPtnDtlDao) {
        this.swkPtnDtlDao = swkPtnDtlDao;
    }

    /**
     * Writes the tax lines as ordinary journal detail rows (SWK_DTL) for the slip given by company
     * code, slip date and slip number.
     */
    @Override
    public void insert(String kaiCode, Date swkDenDate, String swkDenNo) {
        autoCountKei(kaiCode, swkDenDate, swkDenNo, false);
    }

    /**
     * Same flow as insert, but takes its totals from autoCountPattern and writes pattern detail
     * rows (SWK_PTN_DTL).
     */
    @Override
    public void insertPattern(String kaiCode, Date swkDenDate, String swkDenNo) {
        autoCountKei(kaiCode, swkDenDate, swkDenNo, true);
    }

    protected void autoCountKei(String kaiCode, Date swkDenDate, String swkDenNo, boolean isPtn) {

        // The count-2 row supplies the codes used when SUM_US_KBN is 2, and the count-3 row those
        // used when it is 1. Both lookups run before the totals are read, so they happen even when
        // no line is added, and each must return a row because its getters are called at once.
        SWK_KMK_MST entityd = swkKmkMstDao.getSWK_KMK_MSTByKaicodeKmkcnt(kaiCode, 2);
        String kmkCoded = entityd.getKMK_CODE();
        String depCoded = entityd.getDEP_CODE();

        SWK_KMK_MST entityc = swkKmkMstDao.getSWK_KMK_MSTByKaicodeKmkcnt(kaiCode, 3);
        String kmkCodec = entityc.getKMK_CODE();
        String depCodec = entityc.getDEP_CODE();

        List lsList;
        if (isPtn) {
            lsList = sumDao.autoCountPattern(kaiCode, swkDenDate, swkDenNo);
        } else {
            lsList = sumDao.autoCount(kaiCode, swkDenDate, swkDenNo);
        }
        // No totals means nothing to insert; this also guards the get(0) below.
        if (lsList.isEmpty())

            return;

        SlipInputCommon entityGyo = (SlipInputCommon) lsList.get(0);
        int gyoNo = entityGyo.getLAST_GYO_NO();
        for (int i = 0; i < lsList.size(); i++) {
            SlipInputCommon entity = (SlipInputCommon) lsList.get(i);
            // Totals whose tax is null or zero produce no row but still use up their line number.
            if (!DecimalUtil.isNullOrZero(entity.getSUM_ZEI_KIN())) {
                if (isPtn) {
                    inserSwkPtnDtl(entity, gyoNo + 1 + i, kmkCoded, depCoded, kmkCodec, depCodec);
                } else {
                    inserSwkDtl(entity, gyoNo + 1 + i, kmkCoded, depCoded, kmkCodec, depCodec);
                }
            }
        }
    }

    protected void inserSwkDtl(SlipInputCommon entity,
                               int gyoNo,
                               String kmkCoded,
                               String depCoded,
                               String kmkCodec,
                               String depCodec) {

        SWK_DTL dtlEntity = (SWK_DTL) container.getComponent("SWK_DTL");
        dtlEntity.setKAI_CODE(entity.getKAI_CODE());
        dtlEntity.setSWK_DEN_DATE(entity.getSWK_DEN_DATE());
        dtlEntity.setSWK_DEN_NO(entity.getSWK_DEN_NO());
        dtlEntity.setSWK_GYO_NO(gyoNo);
        dtlEntity.setSWK_NENDO(entity.getSWK_NENDO());
        dtlEntity.setSWK_TUKIDO(entity.getSWK_TUKIDO());
        dtlEntity.setSWK_SEI_NO(entity.getSWK_SEI_NO());
        dtlEntity.setSWK_DC_KBN(entity.getSUM_DC_KBN());
        // SUM_US_KBN 1 takes the count-3 codes and 2 takes the count-2 codes. Any other value sets
        // neither code, so both keep whatever the container's component holds.
        if (entity.getSUM_US_KBN() == 1) {
            dtlEntity.setSWK_KMK_CODE(kmkCodec);
        } else if (entity.getSUM_US_KBN() == 2) {
            dtlEntity.setSWK_KMK_CODE(kmkCoded);
        }
        if (entity.getSUM_US_KBN() == 1) {
            dtlEntity.setSWK_DEP_CODE(depCodec);
        } else if (entity.getSUM_US_KBN() == 2) {
            dtlEntity.setSWK_DEP_CODE(depCoded);
        }
        // The tax total becomes this line's own amount, so its tax amount and tax rate are zero.
        // Tax class 2 and auto class 1 mark it as a generated tax line.
        dtlEntity.setSWK_ZEI_KBN(2);
        dtlEntity.setSWK_KIN(entity.getSUM_ZEI_KIN());
        dtlEntity.setSWK_ZEI_KIN(BigDecimal.ZERO);
        dtlEntity.setSWK_ZEI_RATE(BigDecimal.ZERO);
        dtlEntity.setSWK_AUTO_KBN(1);
        dtlEntity.setSWK_DATA_KBN(entity.getSWK_DATA_KBN());
        dtlEntity.setSWK_UPD_KBN(entity.getSWK_UPD_KBN());
        dtlEntity.setSWK_KSN_KBN(entity.getSWK_KSN_KBN());
        dtlEntity.setINP_DATE(entity.getINP_DATE());
        dtlEntity.setUPD_DATE(entity.getUPD_DATE());
        dtlEntity.setPRG_ID(entity.getPRG_ID());
        dtlEntity.setUSR_ID(entity.getUSR_ID());
        // The counterpart company code is the slip's own company code.
        dtlEntity.setSWK_K_KAI_CODE(entity.getKAI_CODE());
        dtlEntity.setSWK_CUR_CODE(entity.getSUM_CUR_CODE());
        // The tax-included total goes into SWK_IN_KIN, and SWK_IN_ZEI_KIN is zero.
        dtlEntity.setSWK_IN_KIN(entity.getSUM_IN_ZEI_KIN());
        dtlEntity.setSWK_TUKE_KBN(entity.getSWK_TUKE_KBN());
        dtlEntity.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
        dtlEntity.setDEN_SYU_CODE(entity.getDEN_SYU_CODE());

        // Each row is inserted on its own as the loop goes.
        swkDtlDao.insert(dtlEntity);
    }

    protected void inserSwkPtnDtl(SlipInputCommon entity,
                                  int gyoNo,
                                  String kmkCoded,
                                  String depCoded,
                                  String kmkCodec,
                                  String depCodec) {

        // Maps fields as inserSwkDtl does, with two differences: the rate is set as a float, and
        // SWK_TUKE_KBN is fixed at 0 instead of being copied.
        SWK_PTN_DTL dtlEntity = (SWK_PTN_DTL) container.getComponent("SWK_PTN_DTL");
        dtlEntity.setKAI_CODE(entity.getKAI_CODE());
        dtlEntity.setSWK_DEN_DATE(entity.getSWK_DEN_DATE());
        dtlEntity.setSWK_DEN_NO(entity.getSWK_DEN_NO());
        dtlEntity.setSWK_GYO_NO(gyoNo);
        dtlEntity.setSWK_NENDO(entity.getSWK_NENDO());
        dtlEntity.setSWK_TUKIDO(entity.getSWK_TUKIDO());
        dtlEntity.setSWK_SEI_NO(entity.getSWK_SEI_NO());
        dtlEntity.setSWK_DC_KBN(entity.getSUM_DC_KBN());
        if (entity.getSUM_US_KBN() == 1) {
            dtlEntity.setSWK_KMK_CODE(kmkCodec);
        } else if (entity.getSUM_US_KBN() == 2) {
            dtlEntity.setSWK_KMK_CODE(kmkCoded);
        }
        if (entity.getSUM_US_KBN() == 1) {
            dtlEntity.setSWK_DEP_CODE(depCodec);
        } else if (entity.getSUM_US_KBN() == 2) {
            dtlEntity.setSWK_DEP_CODE(depCoded);
        }
        dtlEntity.setSWK_ZEI_KBN(2);
        dtlEntity.setSWK_KIN(entity.getSUM_ZEI_KIN());
        dtlEntity.setSWK_ZEI_KIN(BigDecimal.ZERO);
        dtlEntity.setSWK_ZEI_RATE(Float.parseFloat("0"));
        dtlEntity.setSWK_AUTO_KBN(1);
        dtlEntity.setSWK_DATA_KBN(entity.getSWK_DATA_KBN());
        dtlEntity.setSWK_UPD_KBN(entity.getSWK_UPD_KBN());
        dtlEntity.setSWK_KSN_KBN(entity.getSWK_KSN_KBN());
        dtlEntity.setINP_DATE(entity.getINP_DATE());
        dtlEntity.setUPD_DATE(entity.getUPD_DATE());
        dtlEntity.setPRG_ID(entity.getPRG_ID());
        dtlEntity.setUSR_ID(entity.getUSR_ID());
        dtlEntity.setSWK_K_KAI_CODE(entity.getKAI_CODE());
        dtlEntity.setSWK_CUR_CODE(entity.getSUM_CUR_CODE());
        dtlEntity.setSWK_IN_KIN(entity.getSUM_IN_ZEI_KIN());
        // Always 0 for pattern rows; the SWK_DTL path copies the summary's value.
        dtlEntity.setSWK_TUKE_KBN(0);
        dtlEntity.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
        dtlEntity.setDEN_SYU_CODE(entity.getDEN_SYU_CODE());

        swkPtnDtlDao.insert(dtlEntity);
    }

}
