/*
 * Stores a slip as one GL_SWK_HDR row plus one SWK_DTL row per slip detail, through DAOs fetched
 * from the singleton S2 container. insert runs insertHeader and then insertDetail, and
 * insertDetail relies on getSwkDtl for the mapping. getSwkDtl fills the header-level fields of
 * every detail row from the one SlipHeader: company code, slip date, slip number, SEI_NO, data,
 * update and KSN kinds, and slip type. Detail rows therefore share the header row's key and differ
 * only in values taken from each detail.
 */
package jp.co.zaltefen.trans.account.common.logic.slip;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.common.entity.Slip;
import jp.co.zaltefen.trans.account.common.entity.SlipDetail;
import jp.co.zaltefen.trans.account.common.entity.SlipHeader;
import jp.co.zaltefen.trans.master.dao.GL_SWK_HDRDao;
import jp.co.zaltefen.trans.master.dao.SWK_DTLDao;
import jp.co.zaltefen.trans.master.entity.GL_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 振替伝票用のデータアクセスオブジェクト
 */
public class TransferSlipDao implements SlipDao {

	/**
	 * 登録メソッド
	 * @param slip 伝票
	 */
	public void insert(Slip slip) throws Exception {
		// Header first, then details; if the header insert throws, no detail insert is attempted.
		insertHeader(slip);
		insertDetail(slip);
	}

	/**
	 * Copies the header fields one-to-one into a new GL_SWK_HDR; no defaults or checks are applied
	 * here.
	 */
	public void insertHeader(Slip slip) {
		SlipHeader header = slip.getHeader();
		GL_SWK_HDR glSwkHdr = new GL_SWK_HDR();
		glSwkHdr.setKAI_CODE(header.getKaiCode());
		glSwkHdr.setSWK_DEN_DATE(header.getDenDate());
		glSwkHdr.setSWK_DEN_NO(header.getDenNo());
		glSwkHdr.setSWK_SEI_NO(header.getSeiNo());
		glSwkHdr.setSWK_DATA_KBN(header.getDataKbn());
		glSwkHdr.setSWK_UKE_DEP_CODE(header.getUkeDepCode());
		glSwkHdr.setSWK_TEK_CODE(header.getTekCode());
		glSwkHdr.setSWK_TEK(header.getTek());
		glSwkHdr.setSWK_UPD_KBN(header.getUpdKbn());
		glSwkHdr.setSWK_SYO_EMP_CODE(header.getSyoEmpCode());
		glSwkHdr.setSWK_IRAI_EMP_CODE(header.getIraiEmpCode());
		glSwkHdr.setSWK_IRAI_DEP_CODE(header.getIraiDepCode());
		glSwkHdr.setSWK_SYS_KBN(header.getSysKbn());
		glSwkHdr.setSWK_DEN_SYU(header.getDenSyuCode());
		glSwkHdr.setINP_DATE(header.getInpDate());
		glSwkHdr.setUPD_DATE(header.getUpdDate());
		// The update count is stored as the header holds it; nothing here increments it.
		glSwkHdr.setSWK_UPD_CNT(header.getUpdCnt());
		glSwkHdr.setUSR_ID(header.getUsrId());
		glSwkHdr.setPRG_ID(header.getPrgId());

		S2Container container = SingletonS2ContainerFactory.getContainer();
		GL_SWK_HDRDao dao = (GL_SWK_HDRDao) container.getComponent(GL_SWK_HDRDao.class);
		dao.insert(glSwkHdr);
	}

	/**
	 * Rows are inserted one at a time in the order getSwkDtl returns them; a slip with no details
	 * inserts nothing.
	 */
	public void insertDetail(Slip entity) {
		List<SWK_DTL> swkDtl = getSwkDtl(entity);
		S2Container container = SingletonS2ContainerFactory.getContainer();
		SWK_DTLDao dao = (SWK_DTLDao) container.getComponent(SWK_DTLDao.class);
		for(SWK_DTL detail: swkDtl){
			dao.insert(detail);
		}
	}

	/**
	 * Builds the entities without touching the database, so it can also be called on its own.
	 */
	public List<SWK_DTL> getSwkDtl(Slip slip) {
		List<SWK_DTL> list = new ArrayList<SWK_DTL>();

		// Headerで一致している箇所
		SlipHeader header = slip.getHeader();

		// Detailでばらばらな箇所
		for (SlipDetail detail : slip.getDetails()) {

			SWK_DTL swkDtl = new SWK_DTL();

			// These key fields come from the header, not the detail, so every row matches its
			// GL_SWK_HDR row.
			swkDtl.setKAI_CODE(header.getKaiCode());
			swkDtl.setSWK_DEN_DATE(header.getDenDate());
			swkDtl.setSWK_DEN_NO(header.getDenNo());
			// The line number is copied from the detail as is; nothing here assigns or renumbers
			// it.
			swkDtl.setSWK_GYO_NO(detail.getGyoNo());
			swkDtl.setSWK_NENDO(detail.getNendo());
			swkDtl.setSWK_TUKIDO(detail.getTukido());
			swkDtl.setSWK_SEI_NO(header.getSeiNo());
			swkDtl.setSWK_DC_KBN(detail.getDcKbn());
			swkDtl.setSWK_KMK_CODE(detail.getKmkCode());
			swkDtl.setSWK_HKM_CODE(detail.getHkmCode());
			swkDtl.setSWK_UKM_CODE(detail.getUkmCode());
			swkDtl.setSWK_DEP_CODE(detail.getDepCode());
			swkDtl.setSWK_ZEI_KBN(detail.getZeiKbn());
			// Amounts are copied with the sign and debit/credit kind the detail already holds.
			swkDtl.setSWK_KIN(detail.getKin());
			swkDtl.setSWK_ZEI_KIN(detail.getZeiKin());
			swkDtl.setSWK_ZEI_CODE(detail.getZeiCode());
			swkDtl.setSWK_ZEI_RATE(detail.getZeiRate());
			swkDtl.setSWK_GYO_TEK_CODE(detail.getGyoTekCode());
			swkDtl.setSWK_GYO_TEK(detail.getGyoTek());
			swkDtl.setSWK_TRI_CODE(detail.getTriCode());
			swkDtl.setSWK_EMP_CODE(detail.getEmpCode());
			swkDtl.setSWK_KNR_CODE_1(detail.getKnr1Code());
			swkDtl.setSWK_KNR_CODE_2(detail.getKnr2Code());
			swkDtl.setSWK_KNR_CODE_3(detail.getKnr3Code());
			swkDtl.setSWK_KNR_CODE_4(detail.getKnr4Code());
			swkDtl.setSWK_KNR_CODE_5(detail.getKnr5Code());
			swkDtl.setSWK_KNR_CODE_6(detail.getKnr6Code());
			swkDtl.setSWK_HM_1(detail.getHm1());
			swkDtl.setSWK_HM_2(detail.getHm2());
			swkDtl.setSWK_HM_3(detail.getHm3());
			swkDtl.setSWK_AUTO_KBN(detail.getAutoKbn());
			swkDtl.setSWK_DATA_KBN(header.getDataKbn());
			swkDtl.setSWK_UPD_KBN(header.getUpdKbn());
			swkDtl.setSWK_KSN_KBN(header.getKsnKbn());
			swkDtl.setSWK_AT_KMK_CODE(detail.getAtKmkCode());
			swkDtl.setSWK_AT_HKM_CODE(detail.getAtHkmCode());
			swkDtl.setSWK_AT_UKM_CODE(detail.getAtUkmCode());
			swkDtl.setSWK_AT_DEP_CODE(detail.getAtDepCode());
			swkDtl.setPRG_ID(detail.getPrgId());
			swkDtl.setSWK_K_KAI_CODE(detail.getKKaiCode());
			swkDtl.setSWK_CUR_CODE(detail.getCurCode());
			swkDtl.setSWK_CUR_RATE(detail.getCurRate());
			swkDtl.setSWK_IN_KIN(detail.getInKin());
			swkDtl.setSWK_TUKE_KBN(detail.getTukeKbn());
			swkDtl.setSWK_IN_ZEI_KIN(detail.getInZeiKin());
			swkDtl.setSWK_KESI_KBN(detail.getKesiKbn());
			swkDtl.setSWK_KESI_DATE(detail.getKesiDate());
			swkDtl.setSWK_KESI_DEN_NO(detail.getKesiDenNo());
			swkDtl.setSWK_SOUSAI_DATE(detail.getSousaiDate());
			swkDtl.setSWK_SOUSAI_DEN_NO(detail.getSousaiDenNo());
			swkDtl.setHAS_DATE(detail.getHasDate());
			// The slip type, like the kinds above, is taken from the header for every row.
			swkDtl.setDEN_SYU_CODE(header.getDenSyuCode());
			swkDtl.setINP_DATE(detail.getInpDate());
			swkDtl.setUSR_ID(detail.getUsrId());
			swkDtl.setPRG_ID(detail.getPrgId());

			list.add(swkDtl);
		}

		// One entity per detail, in detail order; the list is empty when the slip has no details.
		return list;
	}

}
