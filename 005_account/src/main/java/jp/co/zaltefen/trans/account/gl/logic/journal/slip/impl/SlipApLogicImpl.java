/*
 * Reads, locks, unlocks, deletes and reports on AP slip headers, keyed by company code and slip
 * number. getSlip first releases the lock on the slip held under denNoOld. When flag is
 * "modifySlip" it locks the slip under denNo. It then loads the header and copies its columns into
 * a map, to which the inherited getDetailData adds detail rows. findApSwkHdrByKey stores each
 * result in the instance field apSwkHdr, and getSlip reads that field right after the call, so the
 * object carries state between calls. deleteSlip copies the header and details into history tables
 * before deleting them, for each company that pickupDelCompanys returns.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.account.gl.dao.ApSwkHdrDao;
import jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipApLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipHistoryLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.AP_SWK_HDRDao;
import jp.co.zaltefen.trans.master.dao.ApSlipUnitDao;
import jp.co.zaltefen.trans.master.entity.AP_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * AP伝票入力ロジック
 */
public class SlipApLogicImpl extends SlipLogicImpl implements SlipApLogic {

	/** AP伝票ヘッダ情報 DAO **/
	public AP_SWK_HDRDao apSwkHdrDao = null;

	/** AP伝票ヘッダ情報 DAO **/
	public ApSwkHdrDao apSwkHdrDaoNew = null;

	/** トラン情報 **/
	public AP_SWK_HDR apSwkHdr = null;

	/** AP伝票データ DAO **/
	public ApSlipUnitDao apSlipUnitDao = null;

	/**
	 * AP_SWK_HDRDaoを設定します。
	 * 
	 * @param apSwkHdrDao AP_SWK_HDRDao
	 */
	public void setApSwkHdrDao(AP_SWK_HDRDao apSwkHdrDao) {
		this.apSwkHdrDao = apSwkHdrDao;
	}

	/**
	 * apSwkHdrDaoNewを設定します。
	 * 
	 * @param apSwkHdrDaoNew AP伝票ヘッダ情報 DAO
	 */
	public void setApSwkHdrDaoNew(ApSwkHdrDao apSwkHdrDaoNew) {
		this.apSwkHdrDaoNew = apSwkHdrDaoNew;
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
	 * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipApLogic#getSlip(java.util.Map
	 * )
	 */
	@Override
	public Map<String, Object> getSlip(Map conditonMap) throws TException {

		Map<String, Object> map = new HashMap<String, Object>();
		// A key missing from conditonMap gives null here. A value that is not a String fails at
		// the cast.
		String kaiCode = (String) conditonMap.get("kaiCode");
		String usrCode = (String) conditonMap.get("usrId");
		String prgId = (String) conditonMap.get("prgId");
		String slipNumber = (String) conditonMap.get("denNo");

		String flag = (String) conditonMap.get("flag");
		// Both values read from the caller are replaced by the header's slip type and data kind
		// before getDetailData runs, so the caller's densyuCode and dataKbn never reach it.
		String densyuCode = (String) conditonMap.get("densyuCode");
		String dataKbn = (String) conditonMap.get("dataKbn");
		// 他ユーザーの排他制御を解除します。
		unLock(conditonMap);

		// 修正の場合、ロック処理を行う。
		if ("modifySlip".equals(flag)) {
			// 伝票番号、更新業務コード
			lock(conditonMap);
		}

		// AP伝票ヘッダ情報を取得
		if (findApSwkHdrByKey(kaiCode, slipNumber) == null) {
			// By this point unLock has already run and may have released the old slip. When flag
			// is "modifySlip" and denNo is not empty, lock throws this same code first for a
			// missing header.
			throw new TException("W00081", new Object[] { slipNumber });
		}

		// Reads the field that findApSwkHdrByKey just set rather than a local value, so the copy
		// depends on no other lookup running on this instance in between.
		map.put("DEN_DATE", DateUtil.toYMDString(apSwkHdr.getSWK_DEN_DATE()));
		map.put("DEN_NO", apSwkHdr.getSWK_DEN_NO());
		map.put("UPD_CNT", apSwkHdr.getSWK_UPD_CNT());
		map.put("SEI_NO", apSwkHdr.getSWK_SEI_NO());
		map.put("TEK_CODE", apSwkHdr.getSWK_TEK_CODE());
		map.put("TEK", apSwkHdr.getSWK_TEK());
		map.put("KSN_KBN", apSwkHdr.getSWK_KSN_KBN());
		map.put("KMK_CODE", apSwkHdr.getSWK_KMK_CODE());
		map.put("HKM_CODE", apSwkHdr.getSWK_HKM_CODE());
		map.put("UKM_CODE", apSwkHdr.getSWK_UKM_CODE());
		map.put("DEP_CODE", apSwkHdr.getSWK_DEP_CODE());
		map.put("TRI_CODE", apSwkHdr.getSWK_TRI_CODE());
		map.put("DATA_KBN", apSwkHdr.getSWK_DATA_KBN());
		map.put("CUR_CODE", apSwkHdr.getSWK_CUR_CODE());
		map.put("CUR_RATE", apSwkHdr.getSWK_CUR_RATE());
		map.put("TRI_CODE", apSwkHdr.getSWK_TRI_CODE());
		map.put("TJK_CODE", apSwkHdr.getSWK_TJK_CODE());
		map.put("HOH_CODE", apSwkHdr.getSWK_HOH_CODE());
		map.put("CBK_CODE", apSwkHdr.getSWK_CBK_CODE());
		map.put("KIN", apSwkHdr.getSWK_SIHA_KIN()); // 支払金額
		map.put("IN_KIN", apSwkHdr.getSWK_IN_SIHA_KIN()); // 外貨支払金額
		map.put("SIHA_DATE", apSwkHdr.getSWK_SIHA_DATE());
		map.put("HORYU_KBN", apSwkHdr.getSWK_HORYU_KBN());
		map.put("SIHA_KBN", apSwkHdr.getSWK_SIHA_KBN());
		// 通貨の小数点桁数を取得する。
		if (!Util.isNullOrEmpty(apSwkHdr.getSWK_CUR_CODE())) {
			// DEC_KETA_HDR is put only when the header has a currency code, so callers must allow
			// for the key being absent.
			map.put("DEC_KETA_HDR", BizUtil.getCurrencyDigit(apSwkHdr.getSWK_CUR_CODE(), kaiCode));
		}
		// 伝票タイプ
		densyuCode = apSwkHdr.getSWK_DEN_SYU();

		// ﾃﾞｰﾀ区分
		dataKbn = apSwkHdr.getSWK_DATA_KBN();

		// 明細データを取得
		getDetailData(map, kaiCode, usrCode, prgId, densyuCode, dataKbn);

		// The map holds header values under upper-case column-style keys, plus whatever
		// getDetailData added.
		return map;
	}

	/**
	 * AP伝票ヘッダ情報を取得
	 * 
	 * @param kaiCode 会社コード
	 * @param swkDenNo 伝票番号
	 * @return トラン情報
	 */
	@Override
	public AP_SWK_HDR findApSwkHdrByKey(String kaiCode, String swkDenNo) {
		// Overwrites the shared apSwkHdr field on every call, including calls from lock and
		// unLock, and stores null when no row matches.
		apSwkHdr = apSwkHdrDao.getAP_SWK_HDRByKaicodeSwkdenno(kaiCode, swkDenNo);
		return apSwkHdr;
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipApLogic#lock(java.util.Map
	 * )
	 */
	@Override
	public void lock(Map conditonMap) throws TException {

		String kaiCode = (String) conditonMap.get("kaiCode");
		String slipNumber = (String) conditonMap.get("denNo");
		String prgId = (String) conditonMap.get("prgId");
		String usrId = (String) conditonMap.get("usrId");

		// 伝票No 未入力の場合、処理しない。
		if (Util.isNullOrEmpty(slipNumber)) {
			// With no slip number nothing is locked and no error is raised, for example when a new
			// slip is being entered.
			return;
		}

		// トラン情報の取得
		AP_SWK_HDR entity = findApSwkHdrByKey(kaiCode, slipNumber);
		if (entity == null) {
			throw new TException("W00081", new Object[] { slipNumber });
		}

		// ロック処理実行
		entity.setSWK_SHR_KBN(1);
		// SWK_SHR_KBN is 1 while locked and 0 once unLock clears it, and each write records the
		// program and user that changed it.
		entity.setPRG_ID(prgId);
		entity.setUSR_ID(usrId);

		// Writes back the whole entity just read, carrying the changed lock fields.
		apSwkHdrDao.update(entity);
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipApLogic#unLock(java.util
	 * .Map)
	 */
	@Override
	public void unLock(Map conditonMap) throws TException {

		String kaiCode = (String) conditonMap.get("kaiCode");
		// unLock works on denNoOld, the slip that was shown before, while lock works on denNo.
		String slipNumber = (String) conditonMap.get("denNoOld");
		String prgId = (String) conditonMap.get("prgId");
		String usrId = (String) conditonMap.get("usrId");

		// AR,AP,コード保守 実行されているPGロック処理 チェック
		BizUtil.isProgramLockOff(kaiCode, "ARKES", prgId, usrId);
		// These three checks run before the empty-slip test, so they happen on every unLock call,
		// even one with no old slip number. Their return values are not used here.
		BizUtil.isProgramLockOff(kaiCode, "APKES", prgId, usrId);
		BizUtil.isCodeLockOff(kaiCode, usrId, prgId);

		// 伝票No 未入力の場合、処理しない。
		if (Util.isNullOrEmpty(slipNumber)) {
			// No old slip means there is nothing to release.
			return;
		}

		// トラン情報の取得
		AP_SWK_HDR entity = findApSwkHdrByKey(kaiCode, slipNumber);
		if (entity == null) {
			// A missing old slip raises W00081, which also stops getSlip before it locks or reads
			// anything.
			throw new TException("W00081", new Object[] { slipNumber });
		}

		// アンロック処理実行
		entity.setSWK_SHR_KBN(0);
		entity.setPRG_ID(prgId);
		entity.setUSR_ID(usrId);

		// Saves the released state through the same DAO that lock uses.
		apSwkHdrDao.update(entity);
	}

	/**
	 * AP伝票情報を削除<BR>
	 * <BR>
	 * 履歴テーブルに登録後、AP伝票ヘッダ情報と明細情報を削除<BR>
	 * <BR>
	 * 
	 * @param kaiCode 会社コード
	 * @param swkDenNo 伝票番号
	 */
	@Override
	public void deleteSlip(String kaiCode, String swkDenNo) {
		// 削除可否チェック
		super.isDelete(swkDenNo);

		// SlipHistoryLogic is looked up in the singleton S2 container on each call, not injected.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		SlipHistoryLogic slipHistoryLogic = (SlipHistoryLogic) container.getComponent(SlipHistoryLogic.class);

		// 削除対象の会社コード一覧
		for (String compCode : pickupDelCompanys(kaiCode, swkDenNo)) {
			// 履歴テーブルに登録
			slipHistoryLogic.insertApSwkDelHdr(compCode, swkDenNo);
			// Header and detail history rows are written before the deletes for each company, so
			// the deleted data is copied first.
			slipHistoryLogic.insertSwkDelDtl(compCode, swkDenNo);
			// AP伝票ヘッダ情報を削除
			apSwkHdrDaoNew.deleteApSwkHdrEntity(compCode, swkDenNo);
			// 明細情報を削除
			swkDtlDaoNew.deleteSwkDtlEntity(compCode, swkDenNo);
		}
	}

	/**
	 * 削除明細情報を履歴テーブルに登録 <BR>
	 * <BR>
	 * 
	 * @param kaiCode 会社コード
	 * @param swkDenNo 伝票番号
	 */
	@Override
	public void insertDelDtl(String kaiCode, String swkDenNo) {
		// Writes only detail history for each company and deletes nothing.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		SlipHistoryLogic slipHistoryLogic = (SlipHistoryLogic) container.getComponent(SlipHistoryLogic.class);

		// 削除対象の会社コード一覧
		for (String compCode : pickupDelCompanys(kaiCode, swkDenNo)) {
			// 履歴テーブルに登録
			slipHistoryLogic.insertDelDtl(compCode, swkDenNo);
		}
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipApLogic#findReportByApSwkHdr
	 * (java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public Map<String, String> findReportByApSwkHdr(String kaiCode, String strDenNo, String lang) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ItemInfoLogic componentItemInfo = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

		// TreeMap keeps the report keys in sorted order.
		Map<String, String> map = new TreeMap<String, String>();

		map.put("swkDenNo", strDenNo);

		// 出力条件：会社名
		String strKaiNameS = componentItemInfo.getKaiName(kaiCode);
		map.put("kaiNameS", strKaiNameS);

		// 伝票番号よりトラン伝票(AP伝票)データを取得
		AP_SWK_HDR apSwkHdr_ = apSwkHdrDao.getAP_SWK_HDRByKaicodeSwkdenno(kaiCode, strDenNo);

		// When no header exists, the map holds only swkDenNo and kaiNameS.
		if (apSwkHdr_ != null) {

			// Keys added to conditonMap for one lookup (slipDate, depCode, employeeCode, triCode,
			// swkTjkCode) stay in it. Later ItemInfoLogic calls therefore receive all keys added
			// so far.
			Map<String, String> conditonMap = new TreeMap<String, String>();

			// 伝票日付
			conditonMap.put("kaiCode", kaiCode);
			String strSwkDenDate = "";
			conditonMap.put("slipDate", DateUtil.toYMDHMSString(apSwkHdr_.getSWK_DEN_DATE()));
			strSwkDenDate = DateUtil.toYMDHMSString(apSwkHdr_.getSWK_DEN_DATE());
			map.put("swkDenDate", strSwkDenDate);

			// 依頼者部門コード
			String strDepCode = Util.avoidNull(apSwkHdr_.getSWK_IRAI_DEP_CODE());
			// Each name lookup runs only for a non-empty code, so name keys such as DepNameS,
			// empNameS, triNameS and tjkCode are absent otherwise.
			map.put("swkIraiDepCode", strDepCode);
			String strDepNameS = "";
			if (!Util.isNullOrEmpty(strDepCode)) {
				conditonMap.put("depCode", strDepCode);
				strDepNameS = componentItemInfo.getDepInfo(conditonMap);
				map.put("DepNameS", strDepNameS);
			}
			String strKaiCode = Util.avoidNull(apSwkHdr_.getKAI_CODE());
			// kaiCode here is the header's own company code, and its name goes under DepNameS1.
			// kaiNameS is the name of the kaiCode passed in.
			map.put("kaiCode", strKaiCode);
			String strKaiName = "";
			if (!Util.isNullOrEmpty(strKaiCode)) {
				strKaiName = componentItemInfo.getKaiName(strKaiCode);
				map.put("DepNameS1", strKaiName);
			}

			// 更新回数
			map.put("swkUpdCnt", String.valueOf(apSwkHdr_.getSWK_UPD_CNT()));
			// 依頼者コード
			String strEmpCode = Util.avoidNull(apSwkHdr_.getSWK_IRAI_EMP_CODE());
			map.put("swkIraiEmpCode", strEmpCode);
			String strEmpNameS = "";
			if (!Util.isNullOrEmpty(strEmpCode)) {
				conditonMap.put("employeeCode", strEmpCode);
				strEmpNameS = componentItemInfo.getEmpName(conditonMap);
				map.put("empNameS", strEmpNameS);
			}
			// 通貨コード、
			map.put("swkCurCode", apSwkHdr_.getSWK_CUR_CODE());
			// 為替レート
			map.put("swkCurRate", Util.avoidNull(apSwkHdr_.getSWK_CUR_RATE()));

			// 自社の通貨(自社の通貨の小数点桁数を取得する。)
			String curCode = BizUtil.getBaseCurrency(kaiCode);
			map.put("baseCurrency", curCode);
			// baseDecbeta holds the decimal digits of the company's base currency. baseDecbet and
			// swkDecKeta both hold the digits of the slip currency.
			String baseDecbeta = Util.avoidNull(BizUtil.getCurrencyDigit(curCode, kaiCode));
			map.put("baseDecbeta", baseDecbeta);
			String baseDecbet = Util.avoidNull(BizUtil.getCurrencyDigit(apSwkHdr_.getSWK_CUR_CODE(), kaiCode));
			map.put("baseDecbet", baseDecbet);
			// 請求番号
			map.put("swkSeiNo", apSwkHdr_.getSWK_SEI_NO());
			// 摘要コード
			map.put("swkTekCode", apSwkHdr_.getSWK_TEK_CODE());
			// 摘要
			map.put("swkTek", apSwkHdr_.getSWK_TEK());
			// 小数点桁数
			String strDecKeta = Util.avoidNull(BizUtil.getCurrencyDigit(apSwkHdr_.getSWK_CUR_CODE(), kaiCode));
			map.put("swkDecKeta", strDecKeta);
			// データ区分
			map.put("dataKbn", apSwkHdr_.getSWK_DATA_KBN());

			// 取引先コード
			String strTriCode = Util.avoidNull(apSwkHdr_.getSWK_TRI_CODE());
			map.put("swkTriCode", strTriCode);
			String strTriNameS = "";
			if (!Util.isNullOrEmpty(strTriCode)) {
				conditonMap.put("triCode", strTriCode);
				strTriNameS = componentItemInfo.getTriNameS(conditonMap);
				map.put("triNameS", strTriNameS);
			}

			// 支払条件
			String swkTjkCode = Util.avoidNull(apSwkHdr_.getSWK_TJK_CODE());
			map.put("swkTjkCode", swkTjkCode);
			String tjkCode = "";
			if (!Util.isNullOrEmpty(swkTjkCode)) {
				conditonMap.put("swkTjkCode", swkTjkCode);
				tjkCode = componentItemInfo.PaymentTermsinfo(conditonMap);
				map.put("tjkCode", tjkCode);
			}

			// 取引先部門支払口座情報取得
			String paymentAccount = componentItemInfo.paymentAccountinfo(strKaiCode, strTriCode, swkTjkCode, lang);
			map.put("sihaBank", paymentAccount);
			// 支払方法コードより、支払方法名を取得
			String sihahohcode = Util.avoidNull(apSwkHdr_.getSWK_HOH_CODE());
			map.put("sihahohcode", sihahohcode);
			if (!Util.isNullOrEmpty(sihahohcode)) {
				// getPaymethod receives the report map itself, which by now contains sihahohcode,
				// and its shihahohName entry supplies the method name.
				Map hohname = componentItemInfo.getPaymethod(map);
				String strHohNameS = "";
				strHohNameS = Util.avoidNull(hohname.get("shihahohName"));
				map.put("hohCode", sihahohcode);
				map.put("hohName", strHohNameS);
			}

			// 振込銀行マスタの銀行支店名と口座名義人を取得
			String swkCbkCode = Util.avoidNull(apSwkHdr_.getSWK_CBK_CODE());
			// Called even when the bank code on the header is empty.
			String bankinfo = componentItemInfo.bankInfo(strKaiCode, swkCbkCode, lang);
			map.put("huriname", bankinfo);

			// 通貨コード
			map.put("curecode", Util.avoidNull(apSwkHdr_.getSWK_CUR_CODE()));
			// 外貨支払金額
			map.put("inSihaKin", Util.avoidNull(apSwkHdr_.getSWK_IN_SIHA_KIN()));
			// 為替レート
			map.put("rate", Util.avoidNull(apSwkHdr_.getSWK_CUR_RATE()));
			// 支払金額
			map.put("inHohKin", Util.avoidNull(apSwkHdr_.getSWK_SIHA_KIN()));
			// 保留区分
			map.put("horyuKmn", Util.avoidNull(apSwkHdr_.getSWK_HORYU_KBN()));
			// 支払日付
			map.put("sihaDate", DateUtil.toYMDHMSString(apSwkHdr_.getSWK_SIHA_DATE()));
			// 支払区分
			map.put("sihaKbn", Util.avoidNull(apSwkHdr_.getSWK_SIHA_KBN()));
			// 伝票タイプ
			map.put("denSyu", Util.avoidNull(apSwkHdr_.getSWK_DEN_SYU()));

		}
		// Returns a map keyed by report field names, filled only as far as the header and the
		// lookups allowed.
		return map;
	}

	/*
	 * AP伝票ヘッダデータ取得
	 */
	@Override
	public List<ApSlipUnit> getApHdr(ApSlipParameter param) {
		// For a header list, an order that includes line number is reduced to date and slip
		// number. getOrderBy() must not be null, or this call fails.
		if (param.getOrderBy().equals("DEN_DATE,DEN_NO,SWK_GYO_NO")) {
			param.setOrderBy("DEN_DATE,DEN_NO");
		}
		// Header rows for the parameter's conditions.
		return apSlipUnitDao.getApHdr(param);
	}

	/*
	 * AP伝票入力ーデータ
	 */
	@Override
	public List<ApSlipUnit> getApSlip(ApSlipParameter param) {
		// Slip rows for the parameter's conditions, passed to the DAO unchanged.
		return apSlipUnitDao.getApSlip(param);
	}
}
