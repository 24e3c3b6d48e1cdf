/*
 * Supplies the search and precondition checks for transaction input on top of the header/detail
 * maintenance inherited from TransactionImpl. find uses the "FindType" entry to pick one DAO query
 * and passes Info1 to Info4 as positional arguments. It turns null values beyond Info1 into empty
 * strings. checkSatisfiable reads and removes the Map's "Condition" code, verifies that the
 * referenced header exists, and for some codes returns the stored header for the inherited
 * state-changing methods to modify. Because the code is removed, later checks on the same Map
 * within one request find no condition.
 */
package jp.co.zaltefen.trans.agency.hb.logic.transaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.agency.hb.dao.AP_CBK_MSTDao;
import jp.co.zaltefen.trans.agency.hb.dao.HB_DEAL_DTLDao;
import jp.co.zaltefen.trans.agency.hb.dao.HB_DEAL_HDRDao;
import jp.co.zaltefen.trans.agency.hb.dao.HB_PUBLIC_MSTDao;
import jp.co.zaltefen.trans.agency.hb.dao.MultiCurrencyFlagDao;
import jp.co.zaltefen.trans.agency.hb.dao.TransactionDetailInfoSearchDao;
import jp.co.zaltefen.trans.agency.hb.dao.TransactionHeaderInfoSearchDao;
import jp.co.zaltefen.trans.agency.hb.dao.UsrMstDao;
import jp.co.zaltefen.trans.agency.hb.entity.HB_DEAL_HDR;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;

/**
 * 取引情報のロジック
 */
public class TransactionLogicImpl extends TransactionImpl {

	/** 会社マスター */
	private CMP_MSTDao cmpMstdao_;

	/**	取引情報明細検索テーブルのDAO */
	private TransactionDetailInfoSearchDao transactionDetailInfoSearchdao_;

	/**	取引情報ヘッダ検索テーブルのDAO */
	private TransactionHeaderInfoSearchDao transactionHeaderInfoSearchdao_;

	/** 多通貨処理区分マスター */
	private MultiCurrencyFlagDao multiCurrencyFlagdao_;

	/** ユーザーマスター */
	private UsrMstDao usrMstdao_;

	/** 社内銀行マスター */
	private AP_CBK_MSTDao apCbkMstdao_;

	/** 一般マスター */
	private HB_PUBLIC_MSTDao hbPublicMstdao_;

	/** 取引情報のフラグ */
	private static final String TRANSACTIONINFO = "TransactionInfo";

	/** 取引情報詳細のフラグ */
	private static final String TRANSACTIONDETAIL = "TransactionDetail";

	/** 取引情報ヘッダ検索のフラグ */
	private static final String TRANSACTIONHEADERINFO = "TransactionHeaderInfo";

	/** 取引情報明細検索のフラグ */
	private static final String TRANSACTIONDETAILINFO = "TransactionDetailInfo";

	/**  多通貨処理区分のフラグ */
	private static final String MULTICURRENCYFLAG = "MultiCurrencyFlag";

	/**	社内銀行フラグ */
	private static final String BANKINFO = "BankInfo";

	/** 会社マスターフラグ */
	private static final String CMPMSTINFO = "CmpMstInfo";

	/** ユーザーマスターフラグ */
	private static final String USRINFO = "UsrInfo";

	/** 一般マスターフラグ */
	private static final String PULICMSTINFO = "PulicMstInfo";

	/** 取替勘定の決定 */
	private static final String CONDITION3 = "3";

	/** 更新 */
	private static final String CONDITION0 = "0";

	/**	取替取消 */
	private static final String CONDITION4 = "4";

	/**
	 * コンストラクタ
	 * 
	 * @param hbDealHdrdao ヘッダのDao
	 * @param hbDealDtldao ディテールのDao
	 * @param transactionHeaderInfoSearchdao 取引情報ヘッダ検索のDao
	 * @param cmpMstdao 会社マスタのDao
	 * @param transactionDetailInfoSearchdao 取引情報明細検索のDao
	 * @param multiCurrencyFlagdao 多通貨処理区分のDao
	 * @param usrMstdao ユーザーマスタのDao
	 * @param apCbkMstdao 社内銀行マスタのDao
	 * @param hbPublicMstdao 一般マスタのDao
	 */
	public TransactionLogicImpl(HB_DEAL_HDRDao hbDealHdrdao, HB_DEAL_DTLDao hbDealDtldao,
		TransactionHeaderInfoSearchDao transactionHeaderInfoSearchdao, CMP_MSTDao cmpMstdao,
		TransactionDetailInfoSearchDao transactionDetailInfoSearchdao, MultiCurrencyFlagDao multiCurrencyFlagdao,
		UsrMstDao usrMstdao, AP_CBK_MSTDao apCbkMstdao, HB_PUBLIC_MSTDao hbPublicMstdao) {
		// The header and detail DAOs go into inherited fields, which the base class's insert,
		// update, delete and flag-changing methods rely on.
		hbDealHdrdao_ = hbDealHdrdao;
		hbDealDtldao_ = hbDealDtldao;
		transactionHeaderInfoSearchdao_ = transactionHeaderInfoSearchdao;
		cmpMstdao_ = cmpMstdao;
		transactionDetailInfoSearchdao_ = transactionDetailInfoSearchdao;
		multiCurrencyFlagdao_ = multiCurrencyFlagdao;
		usrMstdao_ = usrMstdao;
		apCbkMstdao_ = apCbkMstdao;
		hbPublicMstdao_ = hbPublicMstdao;
	}

	/**
	 * 検索をするメソッド。（オーバーライドされたメソッド）
	 * 
	 * @param map 各テーブルごとの検索条件が書いてあるMap
	 * @return リスト<テーブルに対応するDTOクラス>
	 */
	@Override
	public List<Object> find(Map map) {

		// An unrecognised or missing FindType matches no branch and leads to the null return at
		// the end.
		String type = (String) map.get("FindType");

		if (TRANSACTIONINFO.equals(type)) { // 取引情報ヘッダ

			// Info1 is passed as it is, even when null; only the later keys get an empty-string
			// default.
			String kaiCode = (String) map.get("Info1");
			String denNo = (String) map.get("Info2");

			if (denNo == null) {
				denNo = "";
			}
			
			return hbDealHdrdao_.getHbDealHdrInfo(kaiCode, denNo);

		} else if (TRANSACTIONDETAIL.equals(type)) { // 取引情報詳細

			String kaiCode = (String) map.get("Info1");
			String denNo = (String) map.get("Info2");

			if (denNo == null) {
				denNo = "";
			}
			
			// Info3 is a third key that narrows the detail query below the voucher number.
			String gyoNo = (String) map.get("Info3");
			
			if (gyoNo == null) {
				gyoNo = "";
			}

			return hbDealDtldao_.getHbDealDtlInfo(kaiCode, denNo, gyoNo);

		} else if (TRANSACTIONHEADERINFO.equals(type)) { // 取引情報ヘッダ検索

			String kaiCode = (String) map.get("Info1");
			String denNo = (String) map.get("Info2");

			if (denNo == null) {
				denNo = "";
			}

			return transactionHeaderInfoSearchdao_.getTransactionHeaderInfoByDenNo(kaiCode, denNo);

		} else if (TRANSACTIONDETAILINFO.equals(type)) { // 取引情報明細検索

			String kaiCode = (String) map.get("Info1");
			String denNo = (String) map.get("Info2");

			if (denNo == null) {
				denNo = "";
			}

			return transactionDetailInfoSearchdao_.getTransactionDetailInfoByDenNo(kaiCode, denNo);

		} else if (MULTICURRENCYFLAG.equals(type)) { // 多通貨処理区分

			// 多通貨処理区分
			String kaiCode = (String) map.get("Info1");
			// Info2 to Info4 are three separate codes, each defaulted independently before the DAO
			// call.
			String ukmMcrCode = (String) map.get("Info2");

			if (ukmMcrCode == null) {
				ukmMcrCode = "";
			}

			String hkmMcrCode = (String) map.get("Info3");

			if (hkmMcrCode == null) {
				hkmMcrCode = "";
			}

			String kmkMcrCode = (String) map.get("Info4");

			if (kmkMcrCode == null) {
				kmkMcrCode = "";
			}

			return multiCurrencyFlagdao_.getMultiCurrencyFlag(kaiCode, ukmMcrCode, hkmMcrCode, kmkMcrCode);

		} else if (BANKINFO.equals(type)) {

			String kaiCode = (String) map.get("Info1");
			String bnkCode = (String) map.get("Info2");

			if (bnkCode == null) {
				bnkCode = "";
			}
			
			return apCbkMstdao_.getCodeInfo(kaiCode, bnkCode);

		} else if (CMPMSTINFO.equals(type)) {

			String kaiCode = (String) map.get("Info1");

			// The result is a positional list in the order PRINT_KBN, PRINT_DEF, CUR_CODE. It is
			// empty when no company matches, so callers must check its size before indexing.
			CMP_MST cmp = cmpMstdao_.getCMP_MST_ByKaicode(kaiCode);

			List<Object> list = new ArrayList<Object>();

			if (cmp != null) {
				list.add(cmp.getPRINT_KBN());
				list.add(cmp.getPRINT_DEF());
				list.add(cmp.getCUR_CODE());
			}

			return list;

		} else if (USRINFO.equals(type)) {

			String kaiCode = (String) map.get("Info1");
			String usrCode = (String) map.get("Info2");

			if (usrCode == null) {
				usrCode = "";
			}

			return usrMstdao_.getUsrInfo(kaiCode, usrCode);

		} else if (PULICMSTINFO.equals(type)) {

			String kaiCode = (String) map.get("Info1");

			// No default is applied here; a null company code reaches the DAO unchanged.
			return hbPublicMstdao_.getHB_PUBLIC_MSTByKaiCode(kaiCode);
		}

		// An unknown FindType returns null, not an empty list.
		return null;
	}

	/**
	 * 条件を満たしているかを検証するメソッド。（オーバーライドされたメソッド）
	 * 
	 * @param map 各テーブルごとの条件が書いてあるMap
	 * @return 取引情報ヘッダ、該当しない場合はnull
	 * @throws TException 
	 */
	@Override
	protected Object checkSatisfiable(Map map) throws TException {
		// Removing the code means a second check on the same Map returns null. For example, with
		// code "3" the facade calls finishTransferPosition, which returns the header, and then
		// insert, whose check returns null, so the insert goes ahead.
		String condition = (String) map.get("Condition");
		map.remove("Condition");

		if (CONDITION3.equals(condition)) { 
			
			// 取替勘定の決定の場合
			HB_DEAL_HDR headTransferEntity = (HB_DEAL_HDR) map.get("HeadTransferEntity");
			// HeadTransferEntity must be in the Map. Only its company, voucher and alternate
			// voucher numbers are used.
			String kaiCode = headTransferEntity.getHDH_KAI_CODE();
			String denNo = headTransferEntity.getHDH_DEN_NO();
			String altDenNo = headTransferEntity.getHDH_ALT_DEN_NO();

			List list = null;
			list = findTransactionHead(kaiCode, denNo);

			// The error carries the Map's DenNo entry as its parameter, not the voucher number
			// read from the entity.
			if (list.size() == 0) {
				throw new TException("W00081", new Object[] { map.get("DenNo") });
			}
			
			// 伝票番号で取得した情報に、画面から入力した代替伝番号の再設定
			headTransferEntity = (HB_DEAL_HDR) list.get(0);
			// The stored record replaces the screen entity, and only the entered alternate voucher
			// number is carried over. Other screen values are dropped.
			headTransferEntity.setHDH_ALT_DEN_NO(altDenNo);

			// finishTransferPosition stores this entity through setValue, sets its alternate flag
			// and updates it.
			return headTransferEntity;

		} else if (CONDITION0.equals(condition)) {
			
			// 取引情報の更新の場合
			HB_DEAL_HDR hbDealHead = (HB_DEAL_HDR) map.get("HeadEntity");
			// For an update, HeadEntity must refer to an existing header; otherwise the exception
			// stops update before it deletes any details.
			String kaiCode = hbDealHead.getHDH_KAI_CODE();
			String denNo = hbDealHead.getHDH_DEN_NO();

			List list = null;
			list = findTransactionHead(kaiCode, denNo);

			if (list.size() == 0) {
				throw new TException("W00081", new Object[] { map.get("DenNo") });
			}
			
			// Null signals success, and update casts it to a String error and proceeds.
			return null;

		} else if (CONDITION4.equals(condition)) {
			
			// 取替取消の場合
			String kaiCode = (String) map.get("KaiCode");
			// DenNo is treated here as the alternate voucher number, not the voucher's own number.
			String altDenNo = (String) map.get("DenNo");

			List list = null;
			list = findTransactionAltHead(kaiCode, altDenNo);

			if (list.size() == 0) {
				throw new TException("W00081", new Object[] { map.get("DenNo") });
			}
			
			// Only the first header whose alternate number matches is returned for
			// cancelTransferPosition to reset.
			return (HB_DEAL_HDR) list.get(0);
		}

		// Any other code, including a missing one, skips validation and returns null.
		return null;

	}

}
