/*
 * Loads, locks, unlocks and deletes general-ledger slip pattern headers. It follows the same flow
 * as the GL slip logic: getSlipPattern unlocks the previously shown pattern, locks the requested
 * one when asked, loads its header into the shared glSwkPtnHdr field and maps the header columns
 * before the inherited getDetailData adds the details. Two DAOs are injected: glSwkPtnHdrDaoNew
 * does the lookups and deletes, while glSwkPtnHdrDao is used only for the lock updates. Deletion
 * covers the single given company.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.dao.GlSwkPtnHdrDao;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipGlPatternLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipHistoryLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.GL_SWK_PTN_HDRDao;
import jp.co.zaltefen.trans.master.entity.GL_SWK_PTN_HDR;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 伝票パターン情報管理Logic実装
 * 
 */
public class SlipGlPatternLogicImpl extends SlipPatternLogicImpl implements
	SlipGlPatternLogic {

	/** DAO */
	public GL_SWK_PTN_HDRDao glSwkPtnHdrDao = null;

	/** 伝票ヘッダＤＡＯ */
	public GlSwkPtnHdrDao glSwkPtnHdrDaoNew = null;

	/* 伝票パターンＤＴＯ */
	public GL_SWK_PTN_HDR glSwkPtnHdr = null;

	/**
	 * @param glSwkPtnHdrDao
	 */
	public void setGlSwkPtnHdrDao(GL_SWK_PTN_HDRDao glSwkPtnHdrDao) {
		this.glSwkPtnHdrDao = glSwkPtnHdrDao;
	}

	/**
	 * @param glSwkPtnHdrDaoNew
	 */
	public void setGlSwkPtnHdrDaoNew(GlSwkPtnHdrDao glSwkPtnHdrDaoNew) {
		this.glSwkPtnHdrDaoNew = glSwkPtnHdrDaoNew;
	}

	/**
	 * 伝票パターン取得
	 * 
	 * @param conditonMap
	 * @return Map
	 * @throws TException
	 */
	@Override
	public Map<String, Object> getSlipPattern(Map conditonMap)
		throws TException {
		Map<String, Object> map = new HashMap<String, Object>();

		String kaiCode = (String) conditonMap.get("kaiCode");
		String usrCode = (String) conditonMap.get("usrId");
		String prgId = (String) conditonMap.get("prgId");
		String slipNumber = (String) conditonMap.get("denNo");

		// フラグをキーにロック対象を判別する
		String flag = (String) conditonMap.get("flag");
		String densyuCode = (String) conditonMap.get("densyuCode");
		String dataKbn = (String) conditonMap.get("dataKbn");

		// ロック解除をする
		unLock(conditonMap);

		// ロック設定
		if ("modifySlip".equals(flag)) {
			// Because the unlock runs first, requesting the same pattern as both old and new
			// leaves it locked.
			lock(conditonMap);
		}

		// 検索結果対象のDTOを取得し、画面項目へ詰める
		if (findGlSwkPtnHdrByKey(kaiCode, slipNumber) == null) {
			// The W00081 message here gets two arguments, the company code and then the pattern
			// number.
			throw new TException("W00081", new Object[] {kaiCode, slipNumber});
		}

		// 伝票日付
		map.put("DEN_DATE", DateUtil.toYMDString(glSwkPtnHdr.getSWK_DEN_DATE()));
		// 参照用伝票日付
		map.put("BEFORE_DEN_DATE", DateUtil.toYMDString(getBeforeDenDate(kaiCode)));
		// 伝票番号
		map.put("DEN_NO", glSwkPtnHdr.getSWK_DEN_NO());
		// 更新カウンタ
		map.put("UPD_CNT", glSwkPtnHdr.getSWK_UPD_CNT());
		// 請求番号
		map.put("SEI_NO", glSwkPtnHdr.getSWK_SEI_NO());
		// 摘要コード
		map.put("TEK_CODE", glSwkPtnHdr.getSWK_TEK_CODE());
		// 摘要
		map.put("TEK", glSwkPtnHdr.getSWK_TEK());
		// 貸借区分
		map.put("KSN_KBN", glSwkPtnHdr.getSWK_KSN_KBN());
		// 科目コード
		map.put("KMK_CODE", glSwkPtnHdr.getSWK_KMK_CODE());
		// 補助科目コード
		map.put("HKM_CODE", glSwkPtnHdr.getSWK_HKM_CODE());
		// 内訳コード
		map.put("UKM_CODE", glSwkPtnHdr.getSWK_UKM_CODE());
		// 部門コード
		map.put("DEP_CODE", glSwkPtnHdr.getSWK_DEP_CODE());
		// 取引先コード
		map.put("TRI_CODE", glSwkPtnHdr.getSWK_TRI_CODE());
		// 金額
		map.put("KIN", glSwkPtnHdr.getSWK_KIN());
		// データ区分
		map.put("DATA_KBN", glSwkPtnHdr.getSWK_DATA_KBN());
		// 入力金額
		map.put("IN_KIN", glSwkPtnHdr.getSWK_IN_KIN());
		// 通貨コード
		map.put("CUR_CODE", glSwkPtnHdr.getSWK_CUR_CODE());
		// 換算レート
		map.put("CUR_RATE", glSwkPtnHdr.getSWK_CUR_RATE());
		// 換算レートの小数桁数
		if (!Util.isNullOrEmpty(glSwkPtnHdr.getSWK_CUR_CODE())) {
			map.put("DEC_KETA_HDR",BizUtil.getCurrencyDigit(glSwkPtnHdr.getSWK_CUR_CODE(), kaiCode));
		}

		// The densyuCode and dataKbn values from the condition map are replaced by the stored
		// header's values before the details are loaded.
		densyuCode = glSwkPtnHdr.getSWK_DEN_SYU();
		dataKbn = glSwkPtnHdr.getSWK_DATA_KBN();

		getDetailData(map, kaiCode, usrCode, prgId, densyuCode, dataKbn);

		return map;
	}

	/**
	 * Reads SWK_BEFORE_DEN_NO from the shared glSwkPtnHdr, so it depends on the lookup just made
	 * in getSlipPattern, and returns null when the referenced pattern is not found.
	 */
	private Date getBeforeDenDate(String kaiCode) {

		GL_SWK_PTN_HDR swkHdr = glSwkPtnHdrDaoNew.getGlSwkPtnHdrBykaiCodeswkDenNo(
			kaiCode, glSwkPtnHdr.getSWK_BEFORE_DEN_NO());

		if (swkHdr == null) {
			return null;
		}

		return swkHdr.getSWK_DEN_DATE();
	}
	
	/**
	 * 伝票パターンヘッダ取得
	 * 
	 * @param kaiCode
	 * @param swkDenNo
	 * @return GL_SWK_PTN_HDR
	 */
	@Override
	public GL_SWK_PTN_HDR findGlSwkPtnHdrByKey(String kaiCode, String swkDenNo) {

		// 画面の伝票番号からデータを取得
		glSwkPtnHdr = glSwkPtnHdrDaoNew.getGlSwkPtnHdrBykaiCodeswkDenNo(
			kaiCode, swkDenNo);
		// The shared field is overwritten even with null.
		return glSwkPtnHdr;
	}

	/**
	 * ロック設定
	 * 
	 * @param conditonMap
	 * @throws TException
	 */
	@Override
	public void lock(Map conditonMap) throws TException {

		String kaiCode = (String) conditonMap.get("kaiCode");
		String slipNumber = (String) conditonMap.get("denNo");
		String prgId = (String) conditonMap.get("prgId");
		String usrId = (String) conditonMap.get("usrId");

		// Without denNo the lock is skipped and no exception is raised.
		if (Util.isNullOrEmpty(slipNumber)) {
			return;
		}

		GL_SWK_PTN_HDR entity = findGlSwkPtnHdrByKey(kaiCode, slipNumber);

		if (entity == null) {
			throw new TException("W00081", new Object[] {kaiCode, slipNumber});
		}

		entity.setSWK_SHR_KBN(1);
		entity.setPRG_ID(prgId);
		entity.setUSR_ID(usrId);

		// The lookup goes through glSwkPtnHdrDaoNew, but the update that stores the lock flag and
		// the program and user ids goes through glSwkPtnHdrDao.
		glSwkPtnHdrDao.update(entity);

	}

	/**
	 * ロック解除
	 * 
	 * @param conditonMap
	 * @throws TException
	 */
	@Override
	public void unLock(Map conditonMap) throws TException {

		String kaiCode = (String) conditonMap.get("kaiCode");
		// Unlike the GL slip unlock, this releases no program or code locks, only the header flag
		// of the pattern named by denNoOld.
		String slipNumber = (String) conditonMap.get("denNoOld");
		String prgId = (String) conditonMap.get("prgId");
		String usrId = (String) conditonMap.get("usrId");

		if (Util.isNullOrEmpty(slipNumber)) {
			return;
		}

		GL_SWK_PTN_HDR entity = findGlSwkPtnHdrByKey(kaiCode, slipNumber);

		if (entity == null) {
			// Here the W00081 message gets only the company code as its argument.
			throw new TException("W00081", new Object[] {kaiCode});
		}

		entity.setSWK_SHR_KBN(0);
		entity.setPRG_ID(prgId);
		entity.setUSR_ID(usrId);

		glSwkPtnHdrDao.update(entity);

	}

	/**
	 * 伝票パターン削除
	 * 
	 * @param kaiCode
	 * @param swkDenNo
	 */
	@Override
	public void deleteSlipPattern(String kaiCode, String swkDenNo) {
		// Runs no deletability check and no company selection: history rows are written for the
		// given company and then its pattern header and details are deleted.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		SlipHistoryLogic historyLogic = (SlipHistoryLogic) container
			.getComponent(SlipHistoryLogic.class);

		// 削除伝票ヘッダ登録
		historyLogic.insertGlSwkDelHdr(kaiCode, swkDenNo);

		// 削除伝票明細登録
		historyLogic.insertSwkDelDtl(kaiCode, swkDenNo);

		// 伝票ヘッダ削除
		glSwkPtnHdrDaoNew.deleteGlSwkPtnHdr(kaiCode, swkDenNo);

		// 伝票明細削除
		glSwkPtnHdrDaoNew.deleteSwkPtnDtl(kaiCode, swkDenNo);

	}

}
