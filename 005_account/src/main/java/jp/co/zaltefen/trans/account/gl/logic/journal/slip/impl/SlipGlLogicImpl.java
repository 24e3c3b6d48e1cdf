/*
 * Loads, locks, unlocks, deletes and prints general-ledger slip headers, backed by a header DAO
 * and by detail and company-selection helpers inherited from SlipLogicImpl. getSlip is the screen
 * entry point. It first releases the lock on the previously shown slip, then optionally locks the
 * requested one, then loads its header into the shared glSwkHdr field and copies the header
 * columns into a result map before the inherited detail loader adds the lines. Deletion and
 * delete-history recording run once per company returned by pickupDelCompanys. The report
 * extractor reads its header into a local variable, so it leaves the shared field untouched.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipGlLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipHistoryLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.GL_SWK_HDRDao;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans.master.entity.GL_SWK_HDR;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 伝票情報管理Logic実装
 * 
 */
public class SlipGlLogicImpl extends SlipLogicImpl implements SlipGlLogic {

	/** 伝票ヘッダDAO */
	public GL_SWK_HDRDao glSwkHdrDao = null;

	/**
	 * Holds the header most recently loaded by findGlSwkHdrByKey; lock, unLock, getSlip and
	 * getBeforeDenDate all overwrite or read it, so getBeforeDenDate is only meaningful after a
	 * successful load in the same flow.
	 */
	public GL_SWK_HDR glSwkHdr = null;

	/**
	 * @param glSwkHdrDao
	 */
	public void setGlSwkHdrDao(GL_SWK_HDRDao glSwkHdrDao) {
		this.glSwkHdrDao = glSwkHdrDao;
	}

	/**
	 * 伝票取得
	 * 
	 * @param conditonMap
	 * @return Map
	 * @throws TException
	 */
	@Override
	public Map<String, Object> getSlip(Map conditonMap) throws TException {
		Map<String, Object> map = new HashMap<String, Object>();

		// Only kaiCode, usrId, prgId, denNo, flag, densyuCode and dataKbn are read here; unLock
		// separately reads denNoOld from the same map.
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
			// The unlock runs before this lock, so when denNoOld and denNo name the same slip the
			// header ends up locked (SWK_SHR_KBN 1) rather than released.
			lock(conditonMap);
		}

		// 検索結果対象のDTOを取得し、画面項目へ詰める
		findGlSwkHdrByKey(kaiCode, slipNumber);

		// A missing slip is reported as W00081 with the slip number as its only message argument,
		// and no keys are put into the map.
		if (glSwkHdr == null) {
			throw new TException("W00081", new Object[] { slipNumber });
		}

		// 伝票日付
		map.put("DEN_DATE", DateUtil.toYMDString(glSwkHdr.getSWK_DEN_DATE()));
		// 参照用伝票日付
		map.put("BEFORE_DEN_DATE",
				DateUtil.toYMDString(getBeforeDenDate(kaiCode)));
		// 伝票番号
		map.put("DEN_NO", glSwkHdr.getSWK_DEN_NO());
		// 更新カウンタ
		map.put("UPD_CNT", glSwkHdr.getSWK_UPD_CNT());
		// 請求番号
		map.put("SEI_NO", glSwkHdr.getSWK_SEI_NO());
		// 摘要コード
		map.put("TEK_CODE", glSwkHdr.getSWK_TEK_CODE());
		// 摘要
		map.put("TEK", glSwkHdr.getSWK_TEK());
		// 貸借区分
		map.put("KSN_KBN", glSwkHdr.getSWK_KSN_KBN());
		// 科目コード
		map.put("KMK_CODE", glSwkHdr.getSWK_KMK_CODE());
		// 補助科目コード
		map.put("HKM_CODE", glSwkHdr.getSWK_HKM_CODE());
		// 内訳コード
		map.put("UKM_CODE", glSwkHdr.getSWK_UKM_CODE());
		// 部門コード
		map.put("DEP_CODE", glSwkHdr.getSWK_DEP_CODE());
		// 取引先コード
		map.put("TRI_CODE", glSwkHdr.getSWK_TRI_CODE());
		// 金額
		map.put("KIN", glSwkHdr.getSWK_KIN());
		// データ区分
		map.put("DATA_KBN", glSwkHdr.getSWK_DATA_KBN());
		// 入力金額
		map.put("IN_KIN", glSwkHdr.getSWK_IN_KIN());
		// 通貨コード
		map.put("CUR_CODE", glSwkHdr.getSWK_CUR_CODE());
		// 換算レート
		map.put("CUR_RATE", glSwkHdr.getSWK_CUR_RATE());
		// 換算レートの小数桁数
		if (!Util.isNullOrEmpty(glSwkHdr.getSWK_CUR_CODE())) {
			// DEC_KETA_HDR is put only when the slip has a currency code, so callers must allow
			// this key to be absent.
			map.put("DEC_KETA_HDR", BizUtil.getCurrencyDigit(glSwkHdr
				.getSWK_CUR_CODE(), kaiCode));
		}

		// The densyuCode and dataKbn read from the condition map are discarded here, and the
		// detail lookup always uses the stored header's slip type and data class.
		densyuCode = glSwkHdr.getSWK_DEN_SYU();
		dataKbn = glSwkHdr.getSWK_DATA_KBN();

		// The inherited getDetailData adds the detail rows into the same map, alongside the header
		// keys set above.
		getDetailData(map, kaiCode, usrCode, prgId, densyuCode, dataKbn);

		return map;
	}

	/**
	 * Looks up the slip named by SWK_BEFORE_DEN_NO on the current glSwkHdr within the same
	 * company; it returns null when that slip is not found, and the date is passed through
	 * DateUtil.toYMDString as is.
	 */
	private Date getBeforeDenDate(String kaiCode) {

		GL_SWK_HDR swkHdr = glSwkHdrDao.getGL_SWK_HDRByKaicodeSwkdenno(kaiCode,
			glSwkHdr.getSWK_BEFORE_DEN_NO());

		if (swkHdr == null) {
			return null;
		}

		return swkHdr.getSWK_DEN_DATE();
	}

	/**
	 * 伝票ヘッダ
	 * 
	 * @param kaiCode
	 * @param swkDenNo
	 * @return GL_SWK_HDR
	 */
	@Override
	public GL_SWK_HDR findGlSwkHdrByKey(String kaiCode, String swkDenNo) {

		// Replaces the shared glSwkHdr even when the lookup returns null.
		glSwkHdr = glSwkHdrDao.getGL_SWK_HDRByKaicodeSwkdenno(kaiCode,
			swkDenNo);

		return glSwkHdr;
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

		// With no denNo there is nothing to lock, so the call silently does nothing and throws
		// nothing.
		if (Util.isNullOrEmpty(slipNumber)) {
			return;
		}

		GL_SWK_HDR entity = findGlSwkHdrByKey(kaiCode, slipNumber);

		if (entity == null) {
			throw new TException("W00081", new Object[] { slipNumber });
		}

		// SWK_SHR_KBN 1 marks the header as locked, and the program and user ids record who holds
		// it; unLock writes 0 through the same update.
		entity.setSWK_SHR_KBN(1);
		entity.setPRG_ID(prgId);
		entity.setUSR_ID(usrId);

		glSwkHdrDao.update(entity);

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
		// Unlocking targets denNoOld, the slip shown previously, not denNo, which lock uses.
		String slipNumber = (String) conditonMap.get("denNoOld");
		String prgId = (String) conditonMap.get("prgId");
		String usrId = (String) conditonMap.get("usrId");

		// プログラムロック・コードロック解除
		BizUtil.isProgramLockOff(kaiCode, "ARKES", prgId, usrId);
		// The ARKES and APKES program locks and the code lock are released before the slip-number
		// check, so they are cleared even when no old slip number is given.
		BizUtil.isProgramLockOff(kaiCode, "APKES", prgId, usrId);
		BizUtil.isCodeLockOff(kaiCode, usrId, prgId);

		if (Util.isNullOrEmpty(slipNumber)) {
			return;
		}

		GL_SWK_HDR entity = findGlSwkHdrByKey(kaiCode, slipNumber);

		if (entity == null) {
			throw new TException("W00081", new Object[] { slipNumber });
		}

		// Resetting SWK_SHR_KBN to 0 releases the header lock; a missing old slip throws W00081
		// instead of being ignored.
		entity.setSWK_SHR_KBN(0);
		entity.setPRG_ID(prgId);
		entity.setUSR_ID(usrId);

		glSwkHdrDao.update(entity);

	}

	/**
	 * 伝票削除
	 * 
	 * @param kaiCode
	 * @param swkDenNo
	 */
	@Override
	public void deleteSlip(String kaiCode, String swkDenNo) {

		// 削除可能かチェック
		super.isDelete(swkDenNo);

		// For each selected company the delete-history header and detail rows are written before
		// the live header and detail rows are deleted, so the history inserts run while the source
		// rows still exist.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		SlipHistoryLogic historyLogic = (SlipHistoryLogic) container
			.getComponent(SlipHistoryLogic.class);

		// 削除抽出対象企業抽出
		for (String compCode : pickupDelCompanys(kaiCode, swkDenNo)) {

			// GL_SWK_DEL_HDR
			historyLogic.insertGlSwkDelHdr(compCode, swkDenNo);

			// 削除伝票明細登録
			historyLogic.insertSwkDelDtl(compCode, swkDenNo);

			// 伝票ヘッダ削除
			glSwkHdrDao.deleteByKaicodeDenno(compCode, swkDenNo);

			// 伝票明細削除
			swkDtlDaoNew.deleteSwkDtlEntity(compCode, swkDenNo);

		}

	}

	/**
	 * 削除データの登録
	 * 
	 * @param kaiCode
	 * @param swkDenNo
	 */
	@Override
	public void insertDelDtl(String kaiCode, String swkDenNo) {

		// Records only the deleted-detail history for each selected company and deletes no live
		// rows.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		SlipHistoryLogic historyLogic = (SlipHistoryLogic) container
			.getComponent(SlipHistoryLogic.class);

		// 削除抽出対象企業抽出
		for (String compCode : pickupDelCompanys(kaiCode, swkDenNo)) {
			// 削除明細登録
			historyLogic.insertDelDtl(compCode, swkDenNo);
		}
	}

	/**
	 * 伝票出力データ抽出
	 * 
	 * @param kaiCode
	 * @param strDenNo
	 * @return Map
	 */
	@Override
	public Map<String, String> findReportByGlSwkHdr(String kaiCode,
		String strDenNo) {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		ItemInfoLogic itemLogic = (ItemInfoLogic) container
			.getComponent(ItemInfoLogic.class);

		// A TreeMap keeps the report keys in sorted order; every value is a String.
		Map<String, String> map = new TreeMap<String, String>();

		// 伝票番号
		map.put("swkDenNo", strDenNo);

		// 会社情報略称
		ENV_MST env = itemLogic.getEnvMstData(kaiCode);
		// kaiNameS is filled from the environment master's KAI_NAME before the slip header is
		// read.
		map.put("kaiNameS", env.getKAI_NAME());

		// 伝票ヘッダの値
		GL_SWK_HDR glSwkHdr_ = glSwkHdrDao.getGL_SWK_HDRByKaicodeSwkdenno(
			kaiCode, strDenNo);

		// When the header is absent, the returned map holds only swkDenNo and kaiNameS.
		if (glSwkHdr_ != null) {
			// 一時変数
			Map<String, String> conditonMap = new TreeMap<String, String>();
			// This lookup map accumulates keys: depCode is added before getEmpName is called, so
			// the employee lookup also receives the department code whenever one exists.
			conditonMap.put("kaiCode", kaiCode);

			// 伝票日付
			conditonMap.put("slipDate", DateUtil.toYMDHMSString(glSwkHdr_
				.getSWK_DEN_DATE()));
			map.put("swkDenDate", DateUtil.toYMDHMSString(glSwkHdr_
				.getSWK_DEN_DATE()));

			// 伝票依頼部門コード
			String strDepCode = Util.avoidNull(glSwkHdr_
				.getSWK_IRAI_DEP_CODE());
			map.put("swkIraiDepCode", strDepCode);

			if (!Util.isNullOrEmpty(strDepCode)) {
				conditonMap.put("depCode", strDepCode);

				// 依頼部門略称
				map.put("DepNameS", itemLogic.getDepInfo(conditonMap));
			}

			// 企業別略称
			String strKaiCode = Util.avoidNull(glSwkHdr_.getKAI_CODE());
			map.put("kaiCode", strKaiCode);

			// The company name is stored under DepNameS1, beside the department name under
			// DepNameS.
			if (!Util.isNullOrEmpty(strKaiCode)) {
				// 企業名略称
				map.put("DepNameS1", itemLogic.getKaiName(strKaiCode));
			}

			// 更新回数
			map.put("swkUpdCnt", String.valueOf(glSwkHdr_.getSWK_UPD_CNT()));

			// 伝票依頼社員コード
			String strEmpCode = Util.avoidNull(glSwkHdr_.getSWK_IRAI_EMP_CODE());
			map.put("swkIraiEmpCode", strEmpCode);

			if (!Util.isNullOrEmpty(strEmpCode)) {
				conditonMap.put("employeeCode", strEmpCode);

				// 社員略称
				map.put("empNameS", itemLogic.getEmpName(conditonMap));
			}

			// 通貨コード
			map.put("swkCurCode", glSwkHdr_.getSWK_CUR_CODE());

			// 換算レート
			map.put("swkCurRate", Util.avoidNull(glSwkHdr_.getSWK_CUR_RATE()));

			// 入力合計金額
			map.put("swkInKin", Util.avoidNull(glSwkHdr_.getSWK_IN_KIN()));

			// 合計金額
			map.put("swkKin", Util.avoidNull(glSwkHdr_.getSWK_KIN()));

			// 基軸通貨
			String curCode = BizUtil.getBaseCurrency(kaiCode);
			// Base currency and its decimal digits come from the company, while baseDecbet and
			// swkDecKeta both hold the slip currency's digits.
			map.put("baseCurrency", curCode);

			// 基軸通貨小数桁数
			map.put("baseDecbeta", Util.avoidNull(BizUtil.getCurrencyDigit(
				curCode, kaiCode)));

			// 伝票通貨小数桁数
			map.put("baseDecbet", Util.avoidNull(BizUtil.getCurrencyDigit(
				glSwkHdr_.getSWK_CUR_CODE(), kaiCode)));

			// 請求書番号
			map.put("swkSeiNo", glSwkHdr_.getSWK_SEI_NO());

			// 摘要コード
			map.put("swkTekCode", glSwkHdr_.getSWK_TEK_CODE());

			// 摘要
			map.put("swkTek", glSwkHdr_.getSWK_TEK());

			// 伝票通貨小数桁数
			map.put("swkDecKeta", Util.avoidNull(BizUtil.getCurrencyDigit(
				glSwkHdr_.getSWK_CUR_CODE(), kaiCode)));

			// データ区分
			map.put("dataKbn", glSwkHdr_.getSWK_DATA_KBN());

			// 伝票種区分
			map.put("denSyu", glSwkHdr_.getSWK_DEN_SYU());

		}

		return map;

	}

}
