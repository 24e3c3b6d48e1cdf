/*
 * Runs the automatic payment process for one entry of the payment AP extraction control master,
 * and lists that master's rows for a company. update first checks FB dates and that the control
 * row exists. It then stamps the control row as started, calls the stored procedure component
 * through procedure, and stamps the row as finished once that returns. Every step reads the
 * company code, user ID, program ID and the HTML-escaped Condition string from the same map.
 * Condition splits into the extraction ID, the payment due date and the payment class at indexes
 * 0, 1 and 2. Every start, end and update stamp written comes from strDate.
 */
package jp.co.zaltefen.trans.account.ap.logic.journal.slip;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.dao.ZH_AP_CTLDao;
import jp.co.zaltefen.trans.account.ap.dao.ZH_CMP_MSTDao;
import jp.co.zaltefen.trans.account.ap.dao.ZH_FBDateSearchDao;
import jp.co.zaltefen.trans.account.ap.dao.ZH_USR_MSTDao;
import jp.co.zaltefen.trans.account.ap.entity.ZH_AP_CTL;
import jp.co.zaltefen.trans.account.ap.entity.ZhAPHohCodeCheck;
import jp.co.zaltefen.trans.account.ap.logic.report.data.PKG_AP0160;
import jp.co.zaltefen.trans.account.ap.logic.report.data.PRO_AP0160Param;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 支払自動処理のLogic
 */
public class ExternalPaymentAutomaticMakeLogicImpl implements ExternalPaymentAutomaticMakeLogic {

	private ZH_AP_CTLDao apCtlDao; // 支払AP抽出コントロールマスタDao
	private ZH_FBDateSearchDao fbDateSearchDao; // 支払FB日付検索Dao
	private ZH_USR_MSTDao usrMstDao; // 社員マスタDao
	private ZH_CMP_MSTDao cmpMstDao; // 会社マスタDao
	/**
	 * Captured once at construction, so every stamp written by one instance carries the same
	 * moment, however long the instance is kept and however many runs it serves.
	 */
	private Date strDate = Util.getCurrentDate(); // インスタンス生成時のシステム日付

	/**
	 * コンストラクタ
	 * @param apCtlDao
	 * @param fbDateSearchDao
	 * @param usrMstDao
	 * @param cmpMstDao
	 */
	public ExternalPaymentAutomaticMakeLogicImpl(ZH_AP_CTLDao apCtlDao, ZH_FBDateSearchDao fbDateSearchDao, ZH_USR_MSTDao usrMstDao, ZH_CMP_MSTDao cmpMstDao){
		this.apCtlDao = apCtlDao;
		this.cmpMstDao = cmpMstDao;
		this.fbDateSearchDao = fbDateSearchDao;
		this.usrMstDao = usrMstDao;
	}

	/**
	 *
	 * @param apCtlDao 支払AP抽出コントロールマスタDao
	 */
	public void setApCtlDao(ZH_AP_CTLDao apCtlDao) {
		this.apCtlDao = apCtlDao;
	}

	/**
	 *
	 * @param cmpMstDao 会社マスタDao
	 */
	public void setCmpMstDao(ZH_CMP_MSTDao cmpMstDao) {
		this.cmpMstDao = cmpMstDao;
	}

	/**
	 *
	 * @param fbDateSearchDao 支払FB日付検索Dao
	 */
	public void setFbDateSearchDao(ZH_FBDateSearchDao fbDateSearchDao) {
		this.fbDateSearchDao = fbDateSearchDao;
	}

	/**
	 *
	 * @param usrMstDao 社員マスタDao
	 */
	public void setUsrMstDao(ZH_USR_MSTDao usrMstDao) {
		this.usrMstDao = usrMstDao;
	}

	/**
	 * 支払AP抽出コントロールマスタ 読み込み
	 *
	 * @param map
	 *
	 * @return 画面にデータリスト
	 */
	@Override
	public List<Object> find(Map map) {
		// Only the company code is read from the map; the query returns the control rows for that
		// company.
		String strKaiCode = (String) map.get("strKaiCode"); // 会社コード
		return apCtlDao.getZhApCtlData(strKaiCode);
	}

	/**
	 * 支払自動処理を行う
	 *
	 * @param map
	 * @return errMsg エラー時のメッセージ
	 * @throws TException
	 * @throws ParseException
	 */
	@Override
	public String update(Map map) throws TException, ParseException {
		// As written here, both checks throw TException on failure and return null otherwise, so a
		// failed check ends update by exception rather than through a returned message.
		String errFbSearch = checkFbDate(map); // 支払FB日付チェック
		if (!Util.isNullOrEmpty(errFbSearch)) { // NullもしくはBlankか判断処理
			return errFbSearch; // 支払FB日付チェックエラーメッセージ
		}
		String errPrima = checkPrimaryCode(map); // 抽出コントロールマスタの存在チェック
		if (!Util.isNullOrEmpty(errPrima)) { // NullもしくはBlankか判断処理
			return errPrima;
		}

		// The start stamp is written before the procedure runs. procedure either returns null or
		// throws, so on a normal return the finish stamp follows. A TException or ParseException
		// from it propagates out of update without this method writing the finish stamp.
		if (this.updZhApCtlFirst(map)) { // 支払AP抽出コントロールマスタ 開始更新成功
			if (Util.isNullOrEmpty(procedure(map))) { // エラーメッセージがない場合
				if (!this.updZhApCtlSecond(map)) { // 支払AP抽出コントロールマスタ 終了更新失敗
					this.updZhApCtlThird(map);
				}
			}
		} else {
			this.updZhApCtlThird(map);
		}

		// Null means success; errors reach the caller as exceptions.
		return null;
	}

	/**
	 * 支払FB日付チェック
	 *
	 * @param map
	 * @throws TException
	 */
	private String checkFbDate(Map map) throws TException {
		// 会社コード
		String strKaiCode = (String) map.get("strKaiCode");
		// 抽出情報
		String condition = (String) map.get("Condition");
		// 抽出情報を分割し、配列にセット
		String[] conditionAll = StringUtil.toArrayFromHTMLEscapeString(condition);

		// 抽出ID
		Integer strCntUtkNo = Integer.parseInt(conditionAll[0]);
		// 支払FB日付を読み込みます
		List list = fbDateSearchDao.getFBDate(strKaiCode, strCntUtkNo);
		// 取得データ【FB日付、ＧＳ-ＦＢ日付、FB区分】
		if (!Util.isNullOrEmpty(list) && (list.size() > 0)) {
			// Each row holds the FB date, the GS-FB date and the FB class at positions 0 to 2.
			// Class 13 requires the FB date, class 18 requires the GS-FB date, and any other class
			// passes. The first failing row throws W00085 with its message arguments, so later
			// rows are not checked.
			for (int i = 0; i < list.size(); i++) {
				ZhAPHohCodeCheck entiry = (ZhAPHohCodeCheck) list.get(i);
				List<Object> rowData = entiry.toObjectArray();
				String strFbDate = Util.avoidNull(rowData.get(0)); // FB日付
				String strGsFbDate = Util.avoidNull(rowData.get(1)); // ＧＳ-ＦＢ日付
				String codeValue = Util.avoidNull(rowData.get(2)); // ＦＢ区分
				if ("13".equals(codeValue)) { // Code値=１３の場合
					if (Util.isNullOrEmpty(strFbDate)) { // FB日付が未設定
						throw new TException("W00085", new Object[] { "C02624" });
					}
				} else if ("18".equals(codeValue)) { // Code値=１８の場合
					if (Util.isNullOrEmpty(strGsFbDate)) { // ＧＳ-ＦＢ日付が未設定
						throw new TException("W00085", new Object[] { "C02143", "C02624" });
					}
				}
			}
			return null;
		} else {
			// Finding no FB rows at all also counts as passing.
			return null;
		}
	};

	/**
	 * 抽出コントロールマスタの存在チェック
	 *
	 * @param map
	 * @throws TException
	 */
	@Override
	public String checkPrimaryCode(Map map) throws TException {
		// 会社コード
		String strKaiCode = (String) map.get("strKaiCode");
		// 抽出情報
		String condition = (String) map.get("Condition");
		// 抽出情報を分割し、配列にセット
		String[] conditionAll = StringUtil.toArrayFromHTMLEscapeString(condition);

		// 抽出ID
		Integer strCntUtkNo = Integer.parseInt(conditionAll[0]);

		// 抽出コントロールマスタ読み込み
		List list = apCtlDao.getZhApCtlDataUpCheck(strKaiCode, strCntUtkNo);

		// An extraction ID with no control row for the company stops the run with W00081 before
		// the start stamp is written.
		if (list.size() <= 0) {
			throw new TException("W00081");
		} else {
			return null;
		}
	}

	/**
	 * 支払自動処理
	 *
	 * @param map
	 * @throws TException
	 * @throws ParseException
	 */
	@Override
	public String procedure(Map map) throws TException, ParseException {
		// 会社コード
		String strKaiCode = (String) map.get("strKaiCode");
		// ユーザーＩＤ
		String strUsrId = (String) map.get("strUsrId");
		// 部門コード
		// 社員マスタ 読み込み
		String strDepCode = Util.avoidNull(usrMstDao.getDepCodeByKaiCodeUsrId(strKaiCode, strUsrId).get(0));

		// 会社マスタ 読み込み
		BigDecimal cmpKisyu = new BigDecimal(Util.avoidNull(cmpMstDao.getCmpKisyuByKaiCode(strKaiCode).get(0)));

		// 抽出情報
		String condition = (String) map.get("Condition");
		// 抽出情報を分割し、配列にセット
		String[] conditionAll = StringUtil.toArrayFromHTMLEscapeString(condition);

		// 支払区分
		String strCntApId = conditionAll[2];
		// 支払予定日
		Timestamp strCntCurSihaDate = new Timestamp(DateUtil.toYMDDate(conditionAll[1]).getTime());
		// 抽出ID
		String strCntUtkNo = conditionAll[0];

		Map<String, Object> resultMap = new HashMap<String, Object>(); // 処理結果
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// Parameters come from the map, from the first row of the user master and company master
		// lookups, and from Condition. Index 0 gives the extraction ID, index 2 the payment class,
		// and index 1 the due date as a year-month-day string converted to a Timestamp.
		PRO_AP0160Param param = new PRO_AP0160Param();
		param.setInCmpCode(strKaiCode);
		param.setInDepCode(strDepCode);
		param.setInUtkNo(strCntUtkNo);
		param.setInSihaKbn(strCntApId);
		param.setInInpUsrCode(strUsrId);
		// The company period goes through BigDecimal and back to a string for parseInt, so it must
		// be a whole number. A stored 12 becomes 12, while a value with a fraction makes parseInt
		// throw NumberFormatException.
		int intCmpKisyu = Integer.parseInt(cmpKisyu.toString());
		param.setInKisyu(intCmpKisyu);
		param.setInSihaDate(strCntCurSihaDate);
		// The procedure component is looked up in the singleton Seasar container on each call
		// rather than injected, so that container must already be initialised.
		PKG_AP0160 proc = (PKG_AP0160) container.getComponent(PKG_AP0160.class);
		resultMap = proc.doProcess(param);

		// OUTSTATUS 0 means success. Any other status throws with OUTMSG as the message key and
		// the status string as its argument; for example, status 9 gives TException(OUTMSG,
		// {"9"}).
		if (!"0".equals(resultMap.get("OUTSTATUS").toString())) // 支払自動処理エラーメッセージ
			throw new TException(resultMap.get("OUTMSG").toString(), new Object[] { resultMap.get("OUTSTATUS").toString() });
		return (null);
	}

	/**
	 * 抽出コントロールマスタの開始更新
	 *
	 * @param map
	 * @throws TException
	 */
	private boolean updZhApCtlFirst(Map map) throws TException {
		// 会社コード
		String kaiCode = (String) map.get("strKaiCode");
		// プログラムＩＤ
		String strPrgId = (String) map.get("strPrgId");
		// 抽出情報
		String condition = (String) map.get("Condition");
		// 抽出情報を分割し、配列にセット
		String[] conditionAll = StringUtil.toArrayFromHTMLEscapeString(condition);

		// 抽出ID
		Integer CntUtkNo = Integer.parseInt(conditionAll[0]);
		// 抽出コントロールマスタを取得します。
		List dataList = apCtlDao.getZhApCtlDataUpCheck(kaiCode, CntUtkNo);

		if (!Util.isNullOrEmpty(dataList) && (dataList.size() > 0)) {
			// Only the first matching control row is stamped.
			ZH_AP_CTL apCtl = (ZH_AP_CTL) dataList.get(0);
			// ユーザーＩＤ
			String strUsrId = (String) map.get("strUsrId");

			// 抽出開始日時: システム日付、抽出終了日時: なし
			apCtl.setCNT_STR_DATE(strDate);
			// Clearing the end date marks the run as in progress; updZhApCtlSecond later fills it
			// with the same strDate.
			apCtl.setCNT_END_DATE(null);
			apCtl.setUPD_DATE(strDate);
			apCtl.setPRG_ID(strPrgId);
			apCtl.setUSR_ID(strUsrId);

			int updateCount = apCtlDao.updateFirst(apCtl);
			// A zero update count is handled like a missing row: it throws with the extraction ID
			// as the message and E00011 as its argument.
			if (updateCount == 0) { // 0件の場合
				throw new TException(conditionAll[0], new Object[] { "E00011" });
			}
			return true;
		}
		// 取得失敗
		throw new TException(conditionAll[0], new Object[] { "E00011" });
	}

	/**
	 * 抽出コントロールマスタの終了更新
	 *
	 * @param map
	 */
	private boolean updZhApCtlSecond(Map map) {
		// 会社コード
		String kaiCode = (String) map.get("strKaiCode");
		// 抽出情報
		String condition = (String) map.get("Condition");
		// 抽出情報を分割し、配列にセット
		String[] conditionAll = StringUtil.toArrayFromHTMLEscapeString(condition);

		// 抽出ID
		Integer CntUtkNo = Integer.parseInt(conditionAll[0]);
		// 抽出コントロールマスタを取得します。
		List data = apCtlDao.getZhApCtlDataUpSecondCheck(kaiCode, CntUtkNo);

		// The finish step reads the row through its own DAO query rather than the one used at
		// start. When that query returns no row, nothing is written and true is still returned.
		if (!Util.isNullOrEmpty(data) && (data.size() > 0)) {
			ZH_AP_CTL apCtl = (ZH_AP_CTL) data.get(0);
			// プログラムＩＤ
			String strPrgId = (String) map.get("strPrgId");
			// ユーザーＩＤ
			String strUsrId = (String) map.get("strUsrId");

			// 自動抽出開始日時・抽出終了日時: システム日付
			apCtl.setCNT_STR_AUT_DATE(strDate);
			// The auto start date and the end date both get strDate, the same instant written as
			// the start date by updZhApCtlFirst.
			apCtl.setCNT_END_DATE(strDate);
			apCtl.setUPD_DATE(strDate);
			apCtl.setPRG_ID(strPrgId);
			apCtl.setUSR_ID(strUsrId);

			apCtlDao.updateSecond(apCtl);
		}
		return true;
	}

	/**
	 * 抽出コントロールマスタの開始・終了日時更新
	 *
	 * @param map
	 */
	private boolean updZhApCtlThird(Map map) {
		// 会社コード
		String kaiCode = (String) map.get("strKaiCode");
		// 抽出情報
		String condition = (String) map.get("Condition");
		// 抽出情報を分割し、配列にセット
		String[] conditionAll = StringUtil.toArrayFromHTMLEscapeString(condition);

		// 抽出ID
		Integer CntUtkNo = Integer.parseInt(conditionAll[0]);
		// 抽出コントロールマスタを取得します。
		List data = apCtlDao.getZhApCtlDataUpCheck(kaiCode, CntUtkNo);

		if (!Util.isNullOrEmpty(data) && (data.size() > 0)) {
			ZH_AP_CTL apCtl = (ZH_AP_CTL) data.get(0);

			// 抽出開始日時・抽出終了日時: システム日付
			apCtl.setCNT_STR_DATE(strDate);
			// Start and end dates are set to the same strDate, recording a run of zero length.
			// Program ID, user ID and update date are left as read.
			apCtl.setCNT_END_DATE(strDate);

			apCtlDao.updateThird(apCtl);
		}
		return true;
	}
}
