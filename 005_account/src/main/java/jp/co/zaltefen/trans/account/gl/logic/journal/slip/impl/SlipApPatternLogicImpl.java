/*
 * Reads, locks, unlocks and deletes AP pattern (reuse) slip headers, with the same flow as the
 * regular AP slip logic. getSlipPattern releases the slip under denNoOld, locks denNo when flag is
 * "modifySlip", and loads the header into the shared apSwkPtnHdr field. It then copies the header
 * into a map and adds detail rows through the inherited getDetailData. Lookups use
 * apSwkPtnHdrDaoNew, while lock updates go through apSwkPtnHdrDao. deleteSlipPattern works only on
 * the company code given, with no deletability check, and writes history before deleting the
 * pattern header and details.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.dao.ApSwkPtnHdrDao;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipApPatternLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipHistoryLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.AP_SWK_PTN_HDRDao;
import jp.co.zaltefen.trans.master.dao.ApSlipUnitDao;
import jp.co.zaltefen.trans.master.entity.AP_SWK_PTN_HDR;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * AP伝票入力ロジック（パターン）
 */
public class SlipApPatternLogicImpl extends SlipPatternLogicImpl implements SlipApPatternLogic {

	/** AP伝票(流用)ヘッダ情報 DAO **/
	public AP_SWK_PTN_HDRDao apSwkPtnHdrDao = null;

	/** AP伝票(流用)ヘッダ情報 DAO **/
	public ApSwkPtnHdrDao apSwkPtnHdrDaoNew = null;

	/** トラン(流用)情報 **/
	public AP_SWK_PTN_HDR apSwkPtnHdr = null;

	/** AP伝票データ DAO **/
	public ApSlipUnitDao apSlipUnitDao = null;

	/**
	 * AP_SWK_PTN_HDRDaoを設定します。
	 * 
	 * @param apSwkPtnHdrDao AP_SWK_PTN_HDRDao
	 */
	public void setApSwkPtnHdrDao(AP_SWK_PTN_HDRDao apSwkPtnHdrDao) {
		this.apSwkPtnHdrDao = apSwkPtnHdrDao;
	}

	/**
	 * apSwkPtnHdrDaoNewを設定します。
	 * 
	 * @param apSwkPtnHdrDaoNew AP伝票(流用)ヘッダ情報 DAO
	 */
	public void setApSwkPtnHdrDaoNew(ApSwkPtnHdrDao apSwkPtnHdrDaoNew) {
		this.apSwkPtnHdrDaoNew = apSwkPtnHdrDaoNew;
	}

	/**
	 * ApSlipUnitDaoを設定
	 * 
	 * @param apSlipUnitDao ApSlipUnitDao
	 */
	public void setApSlipUnitDao(ApSlipUnitDao apSlipUnitDao) {
		this.apSlipUnitDao = apSlipUnitDao;
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipApPatternLogic#getSlipPattern
	 * (java.util.Map)
	 */
	@Override
	public Map<String, Object> getSlipPattern(Map conditonMap) throws TException {

		Map<String, Object> map = new HashMap<String, Object>();
		String kaiCode = (String) conditonMap.get("kaiCode");
		String usrCode = (String) conditonMap.get("usrId");
		String prgId = (String) conditonMap.get("prgId");
		String slipNumber = (String) conditonMap.get("denNo");

		String flag = (String) conditonMap.get("flag");
		// densyuCode and dataKbn are replaced by the header's values before getDetailData uses
		// them.
		String densyuCode = (String) conditonMap.get("densyuCode");
		String dataKbn = (String) conditonMap.get("dataKbn");
		// 他ユーザーの排他制御を解除します。
		unLock(conditonMap);

		// 修正の場合、ロック処理を行う。
		if ("modifySlip".equals(flag)) {
			// 伝票番号、更新業務コード
			lock(conditonMap);
		}

		// AP伝票(流用)ヘッダ情報を取得
		if (findApSwkPtnHdrByKey(kaiCode, slipNumber) == null) {
			// The message argument here is the company code, not the slip number.
			throw new TException("W00081", new Object[] { kaiCode });
		}

		// Reads the field set by findApSwkPtnHdrByKey just above.
		map.put("DEN_DATE", DateUtil.toYMDString(apSwkPtnHdr.getSWK_DEN_DATE()));
		map.put("DEN_NO", apSwkPtnHdr.getSWK_DEN_NO());
		map.put("UPD_CNT", apSwkPtnHdr.getSWK_UPD_CNT());
		map.put("SEI_NO", apSwkPtnHdr.getSWK_SEI_NO());
		map.put("TEK_CODE", apSwkPtnHdr.getSWK_TEK_CODE());
		map.put("TEK", apSwkPtnHdr.getSWK_TEK());
		map.put("KSN_KBN", apSwkPtnHdr.getSWK_KSN_KBN());
		map.put("KMK_CODE", apSwkPtnHdr.getSWK_KMK_CODE());
		map.put("HKM_CODE", apSwkPtnHdr.getSWK_HKM_CODE());
		map.put("UKM_CODE", apSwkPtnHdr.getSWK_UKM_CODE());
		map.put("DEP_CODE", apSwkPtnHdr.getSWK_DEP_CODE());
		map.put("TRI_CODE", apSwkPtnHdr.getSWK_TRI_CODE());
		map.put("DATA_KBN", apSwkPtnHdr.getSWK_DATA_KBN());
		map.put("CUR_CODE", apSwkPtnHdr.getSWK_CUR_CODE());
		map.put("CUR_RATE", apSwkPtnHdr.getSWK_CUR_RATE());
		map.put("TRI_CODE", apSwkPtnHdr.getSWK_TRI_CODE());
		map.put("TJK_CODE", apSwkPtnHdr.getSWK_TJK_CODE());
		map.put("HOH_CODE", apSwkPtnHdr.getSWK_HOH_CODE());
		map.put("CBK_CODE", apSwkPtnHdr.getSWK_CBK_CODE());
		map.put("KIN", apSwkPtnHdr.getSWK_SIHA_KIN()); // 支払金額
		map.put("IN_KIN", apSwkPtnHdr.getSWK_IN_SIHA_KIN()); // 外貨支払金額
		map.put("SIHA_DATE", apSwkPtnHdr.getSWK_SIHA_DATE());
		map.put("HORYU_KBN", apSwkPtnHdr.getSWK_HORYU_KBN());
		map.put("SIHA_KBN", apSwkPtnHdr.getSWK_SIHA_KBN());
		// 通貨の小数点桁数を取得する。
		if (!Util.isNullOrEmpty(apSwkPtnHdr.getSWK_CUR_CODE())) {
			// DEC_KETA_HDR is present only when the pattern header has a currency code.
			map.put("DEC_KETA_HDR", BizUtil.getCurrencyDigit(apSwkPtnHdr.getSWK_CUR_CODE(), kaiCode));
		}
		// 伝票タイプ
		densyuCode = apSwkPtnHdr.getSWK_DEN_SYU();
		// ﾃﾞｰﾀ区分
		dataKbn = apSwkPtnHdr.getSWK_DATA_KBN();

		// 明細データを取得
		getDetailData(map, kaiCode, usrCode, prgId, densyuCode, dataKbn);

		// The map holds header values under upper-case keys plus the detail data.
		return map;
	}

	/**
	 * AP伝票(流用)ヘッダ情報を取得
	 * 
	 * @param kaiCode 会社コード
	 * @param swkDenNo 伝票番号
	 * @return トラン(流用)情報
	 */
	@Override
	public AP_SWK_PTN_HDR findApSwkPtnHdrByKey(String kaiCode, String swkDenNo) {
		// Overwrites the shared apSwkPtnHdr field on each call, including calls from lock and
		// unLock, and stores null when nothing matches.
		apSwkPtnHdr = apSwkPtnHdrDaoNew.getApSwkPtnHdrBykaiCodeswkDenNo(kaiCode, swkDenNo);
		return apSwkPtnHdr;
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipApPatternLogic#lock(java
	 * .util.Map)
	 */
	@Override
	public void lock(Map conditonMap) throws TException {

		String kaiCode = (String) conditonMap.get("kaiCode");
		String slipNumber = (String) conditonMap.get("denNo");
		String prgId = (String) conditonMap.get("prgId");
		String usrId = (String) conditonMap.get("usrId");

		// 伝票No 未入力の場合、処理しない。
		if (Util.isNullOrEmpty(slipNumber)) {
			// An empty slip number locks nothing and raises no error.
			return;
		}

		// トラン(流用)情報の取得
		AP_SWK_PTN_HDR entity = findApSwkPtnHdrByKey(kaiCode, slipNumber);
		if (entity == null) {
			throw new TException("W00081", new Object[] { kaiCode });
		}

		// ロック処理実行
		entity.setSWK_SHR_KBN(1);
		// Sets SWK_SHR_KBN to 1 and records the program and user that locked the slip.
		entity.setPRG_ID(prgId);
		entity.setUSR_ID(usrId);

		// The update goes through apSwkPtnHdrDao even though the read above used
		// apSwkPtnHdrDaoNew.
		apSwkPtnHdrDao.update(entity);
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipApPatternLogic#unLock(java
	 * .util.Map)
	 */
	@Override
	public void unLock(Map conditonMap) throws TException {

		String kaiCode = (String) conditonMap.get("kaiCode");
		// Works on denNoOld. Unlike the regular AP unLock, it runs no program or code lock checks
		// first.
		String slipNumber = (String) conditonMap.get("denNoOld");
		String prgId = (String) conditonMap.get("prgId");
		String usrId = (String) conditonMap.get("usrId");

		// 伝票No 未入力の場合、処理しない。
		if (Util.isNullOrEmpty(slipNumber)) {
			return;
		}

		// トラン(流用)情報の取得
		AP_SWK_PTN_HDR entity = findApSwkPtnHdrByKey(kaiCode, slipNumber);
		if (entity == null) {
			// A missing old pattern slip raises W00081, which also stops getSlipPattern.
			throw new TException("W00081", new Object[] { kaiCode });
		}

		// アンロック処理実行
		entity.setSWK_SHR_KBN(0);
		entity.setPRG_ID(prgId);
		// SWK_SHR_KBN 0 releases the slip, saved below with the current program and user.
		entity.setUSR_ID(usrId);

		apSwkPtnHdrDao.update(entity);
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipApPatternLogic#deleteSlipPattern
	 * (java.lang.String, java.lang.String)
	 */
	@Override
	public void deleteSlipPattern(String kaiCode, String swkDenNo) {

		// SlipHistoryLogic comes from the singleton S2 container on each call.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		SlipHistoryLogic slipHistoryLogic = (SlipHistoryLogic) container.getComponent(SlipHistoryLogic.class);

		// 履歴テーブルに登録
		slipHistoryLogic.insertApSwkDelHdr(kaiCode, swkDenNo);
		// History is written with the same methods deleteSlip uses for regular AP slips, and
		// before the deletes, so the data still exists when it is copied.
		slipHistoryLogic.insertSwkDelDtl(kaiCode, swkDenNo);

		// AP流用ヘッダ情報を削除
		apSwkPtnHdrDaoNew.deleteApSwkPtnHdr(kaiCode, swkDenNo);
		// AP流用明細情報を削除
		apSwkPtnHdrDaoNew.deleteSwkPtnDtl(kaiCode, swkDenNo);
	}

	/*
	 * AP伝票(流用)ヘッダデータ取得
	 */
	@Override
	public List<ApSlipUnit> getApPtnHdr(ApSlipParameter param) {

		// Pattern header rows for the parameter, without the order-by change that getApHdr
		// applies.
		return apSlipUnitDao.getApPtnHdr(param);

	}

	/*
	 * AP伝票(流用)入力ーデータ
	 */
	@Override
	public List<ApSlipUnit> getApPtnSlip(ApSlipParameter param) {

		// Pattern slip rows for the parameter, passed to the DAO unchanged.
		return apSlipUnitDao.getApPtnSlip(param);

	}
}
