package jp.co.zaltefen.trans.owner.ui;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.entity.BaseLoanParam;
import jp.co.zaltefen.trans.owner.entity.LoanDetail;
import jp.co.zaltefen.trans.owner.entity.RepaymentList;

/**
 * 利息繰延方式
 */
public class OW0050ScheduleEditDisplayDialogCtrl extends TAppletClientBase {

	/**
	 * 日のformat
	 */
	protected static final SimpleDateFormat DATE_FORMAT_DD = new SimpleDateFormat("dd");

	/**
	 * 繰延方式スケジュール画面 初期化クラス
	 */
	public OW0050ScheduleEditDisplayDialog dialogSchedule;

	/**
	 * 割引方式画面 スケジュール画面 戻る画面
	 */
	public OW0050EditDisplayDialogCtrl editCtrl;

	/**
	 * 換算桁数
	 */
	public String decKetaJPY = "0";
	/**
	 * 換算桁数USD
	 */
	public String decKetaUSD = "0";
	/**
	 * 支払交付現地入力金額算出 交付日
	 */

	public Date deliveryDate = null;
	/**
	 * 支払交付現地入力金額算出 最終残高
	 */
	public double finalRemainAmount = 0;

	/**
	 * 元金合計額
	 */
	BigDecimal principalAmount;

	/**
	 * 上場会社の決算期
	 */
	protected int initialMonth;

	/**
	 * 借入通貨
	 */
	public String cur = "";

	/**
	 * ベースとＬＩＢＯＲ区分
	 */
	public int rateType = 0;

	/**
	 * 借入金利
	 */
	public double rate = 0;

	/**
	 * 基準レート（基準＋利鞘の利率）
	 */
	public double baseInputRate = 0;

	/**
	 * 銀行金利マスター基準区分
	 */
	protected String BankRateKbn = "02";

	/**
	 * ベースと年日数
	 */
	public int baseDays = 360;

	/**
	 * 日数計算方法
	 */
	public int fraction_Kbn = 0;

	/**
	 * 返済方法
	 */
	public int repaymentMethod = 0;

	/**
	 * 返済情報
	 */
	public Vector<Vector> repayMentInfo;

	/**
	 * 返済開始月
	 */
	public Date repaymentStart = null;

	/**
	 * 返済サイクル
	 */
	public int repaymentCycle = 1;

	/**
	 * 利息返済開始月
	 */
	public Date interestRepaymentStart = null;

	/**
	 * 利息返済サイクル
	 */
	public int interestRepaymentCycle = 1;

	/**
	 * 残高償却金額
	 */
	public double balloonAmount = 0;

	/**
	 * 金利区分
	 */
	public int rateKbn = 1;
	/**
	 * 行事以外フラグ
	 */
	protected boolean isOther = false;
	/**
	 * 行事区分定数 06（行事）
	 */
	protected String eventDelivery = "06";

	/**
	 * スケジュール部分の表計算にデータを移す<br>
	 * @param cells
	 */
	protected void setssLendersdsDataList(Vector cells) {
		// The row count is taken from the cells vector, and the first cell is selected after the
		// data source is bound.
		dialogSchedule.ssLendersds.setCells(cells);
		dialogSchedule.ssLendersds.setNumRows(cells.size());
		dialogSchedule.ssLenders.setDataSource(dialogSchedule.ssLendersds);
		dialogSchedule.ssLenders.setRowSelection(0, 0);
		dialogSchedule.ssLenders.setCurrentCell(0, 0);
	}

	/**
	 * 金利見直回数FocusLost<br>
	 * @return boolean
	 */
	protected boolean numLumpRefundNoFocusLost() {
		// 金利見直回数未入力の場合、1表示
		if ("".equals(dialogSchedule.numLumpRefundNo.getValue()) || "0".equals(dialogSchedule.numLumpRefundNo.getValue())) {
			// An empty or "0" review count is replaced by 1. This method always returns true.
			dialogSchedule.numLumpRefundNo.setValue("1");
		}

		return true;
	}

	/**
	 * 「返済日」より、見直し月のレートの取得<br>
	 * @param date
	 * @return 共通レート
	 * @throws IOException
	 * @throws ParseException
	 */
	protected double getCurrentRate(String date) throws IOException, ParseException {

		double reRate = 0.0;

		// 金利基準
		if (rateType == 1) {

			return this.baseInputRate;
		}

		// 固定金利
		if (repaymentMethod == 1) {

			return this.rate;
		}

		if (Util.isNullOrEmpty(date)) {

			reRate = 0.0;

		} else {

			String fiscalYear_temp = date;

			// The date string must be in the format DateUtil.toYMDDate accepts, or a
			// ParseException is thrown.
			String fiscalYear = this.getFiscalYear(DateUtil.toYMDDate(fiscalYear_temp));

			this.addSendValues("flag", "findRepaymentRate");
			this.addSendValues("rateType", Util.avoidNull(BankRateKbn));
			this.addSendValues("fiscalYear", Util.avoidNull(fiscalYear));

			boolean success = this.request("OW0050LoansPayableMasterServlet");

			if (success) {
				Map map = (Map) getResult();

				// レートを取得できない場合の処理
				if (map == null) {
					reRate = 0.0;

				} else {

					// The "rate" value in the result map must be a numeric string, or
					// Double.parseDouble throws.
					reRate = Double.parseDouble((String) map.get("rate"));
				}

			} else {
				errorHandler(dialogSchedule.getParentFrame(), "E00009", new Object[] {});
			}
		}

		// The fetched rate is added on top of baseInputRate. With an empty date, a null result map
		// or a failed request, reRate stays 0, so only baseInputRate is returned.
		return this.baseInputRate + reRate;
	}

	/**
	 * 返済月から決算期算出<br>
	 * @param date
	 * @return String
	 */
	protected String getFiscalYear(Date date) {

		int year = DateUtil.getYear(date);

		int month = DateUtil.getMonth(date);

		// A month before the closing month belongs to the previous fiscal year. With initialMonth
		// 4, a month-3 date gives the year minus one, while month 4 and later keep the calendar
		// year.
		if (this.initialMonth > month) {
			year--;
		}

		return String.valueOf(year);
	}

	/**
	 * 会社情報マスタ決算期の取得<br>
	 * @return int
	 * @throws IOException
	 */
	protected int getInitialMonth() throws IOException {
		this.addSendValues("flag", "fiscalYear");

		if (!this.request("OW0050LoansPayableMasterServlet")) {
			errorHandler(dialogSchedule);
		}

		// The server result is unboxed from Integer to int here.
		return (Integer) this.getResultObject();
	}

	/**
	 * 返済情報の日付比較 class
	 * 
	 */
	protected class DateComparator implements Comparator {
		/**
		 * Comparator の実装<br>
		 * 
		 * @param o1
		 * @param o2
		 * @return int
		 */
		public int compare(Object o1, Object o2) {
			Date o1Date = null;
			Date o2Date = null;
			try {
				o1Date = DateUtil.toYMDDate((String) (((Vector) o1).elementAt(1)));
				o2Date = DateUtil.toYMDDate((String) (((Vector) o2).elementAt(1)));
			} catch (ParseException e) {

				e.printStackTrace();
			}
			// Rows are ordered by the date string in column 1.
			return o1Date.compareTo(o2Date);
		}
	}

	/**
	 * 日を取得する
	 * 
	 * @param dt 日付
	 * @return 日
	 */
	protected String toDDString(Date dt) {
		// A null date gives an empty string instead of being formatted.
		if (dt == null) {
			return "";
		}
		return DATE_FORMAT_DD.format(dt);
	}

	/**
	 * null、０のチェック
	 * 
	 * @param str 数字
	 * @return true:null or 0 の場合、false:null or 0以外
	 */
	protected boolean isNullorZero(String str) {

		if (Util.isNullOrEmpty(str) == true) {
			return true;
		}

		// The check compares as a number, so "0" and "0.00" both count as zero.
		if (0 == this.StringTodouble(str)) {
			return true;
		}
		return false;
	}

	/**
	 * 計算ロジックを呼び出す
	 * 
	 * @return 计算结果(Vector<Vector<String>>)
	 * @throws ParseException
	 * @throws IOException
	 */
	protected Vector<Vector<String>> getcalculate() throws ParseException, IOException {

		Vector vector = new Vector();

		// ローンパラメータ情報の取得

		BaseLoanParam param = this.getloanParam();

		this.addSendValues("flag", "getdetails");

		this.addSendObject(param);

		if (!this.request("OW0050LoansPayableMasterServlet")) {
			errorHandler(dialogSchedule);
		}

		List<LoanDetail> listDetail = (List) this.getResultObject();
		// 借入実行の場合、2番目のスケジュールの貸しるが0に置く
		if (param.getLMH_STR_DATE().equals(editCtrl.dialogLoanCtrl.dialogLoan.dtLoanDate.getValue())) {
			// Assumes the server returns at least two rows. When the start date matches the loan
			// date on the loan dialog, the second row's borrowing amount is cleared.
			listDetail.get(1).setLMD_KARI_KIN(BigDecimal.ZERO);
		}
		for (LoanDetail detail : listDetail) {
			Vector<String> colum = this.getVectorList(detail);
			vector.add(colum);
		}
		return vector;
	}

	/**
	 * VectorのパラメータをBaseLoanParamに代入する<br>
	 * 割引方式スケジュール画面からのデータ<br>
	 * @return BaseLoanParam
	 * @throws ParseException
	 */
	protected BaseLoanParam getloanParam() throws ParseException {

		BaseLoanParam param = new BaseLoanParam();

		param.setKAI_CODE(TClientLoginInfo.getCompanyInfo().getCompanyCode());
		param.setLibor_flag(rateType);
		param.setBaseDay(this.baseDays);
		param.setLMH_RATE(doubleToBigDecimal(this.baseInputRate));
		param.setLMH_LIBOR_KBN(BankRateKbn);
		param.setLMH_FRACTION(fraction_Kbn);
		param.setLMH_HEN_HOH(repaymentMethod);
		param.setLMH_STR_DATE(repaymentStart);
		param.setEventKbn(isOther);
		// "00" is sent as the event id when isOther is set. Otherwise the delivery event code is
		// used.
		param.setEventId(isOther ? "00" : this.eventDelivery);
		param.setLMH_KARI_DATE(deliveryDate);

		param.setPrincipalAmount(principalAmount);

		// 換算桁数の取得

		int keta = 0;

		// Currencies other than yen and dollar keep 0 conversion digits.
		if (cur.equals("￥")) {

			keta = Integer.parseInt(decKetaJPY);

		} else if (cur.equals("$")) {

			keta = Integer.parseInt(decKetaUSD);
		}

		param.setLMH_CUR_CODE(cur);

		param.setDecKeta(keta);

		// 返済方法の設定
		if (repaymentMethod == 0) {

			List<RepaymentList> repayList = new LinkedList<RepaymentList>();

			for (int i = 0; i < repayMentInfo.size(); i++) {

				Vector<String> Colum = new Vector<String>();

				Colum.setSize(18);

				Colum = repayMentInfo.elementAt(i);

				Date termEnd_ = DateUtil.toYMDDate(Colum.elementAt(1));

				// 現在行の'返済金額'を取得（手動返済金額の自動取得対応）
				BigDecimal repAmount = new BigDecimal(Colum.elementAt(0));

				RepaymentList repay = new RepaymentList();

				repay.setReDate(termEnd_);

				repay.setRepaySum(repAmount);

				repayList.add(repay);

				// The date of the last row in repayMentInfo becomes the end date, so row order
				// decides it. An empty list leaves the end date unset.
				if (i == repayMentInfo.size() - 1) {

					// 終了データの設定
					param.setLMH_END_DATE(termEnd_);
				}
			}
			param.setRepayInfo(repayList);
		}

		param.setLMH_CYCLE(this.repaymentCycle);
		param.setLMH_INTEREST_CYCLE(this.interestRepaymentCycle);
		param.setLMH_INTEREST_STR_DATE(this.interestRepaymentStart);
		param.setBln_Amount(doubleToBigDecimal(this.balloonAmount));

		// The balloon kubun is 1 for any nonzero balloon amount, and 0 only when it is exactly 0.
		if (this.balloonAmount == 0) {
			param.setLMH_BLN_KBN(0);
		} else {
			param.setLMH_BLN_KBN(1);
		}

		param.setLMH_INTEREST_RATE_KBN(rateKbn);

		// 残高（最後の計算に利用する中間データ）

		param.setLMH_IN_KIN(doubleToBigDecimal(this.finalRemainAmount));

		// 残高（マスター登録用データ）
		param.setLMH_KIN(doubleToBigDecimal(this.finalRemainAmount));

		return param;
	}

	/**
	 * List何情報よりLoanDetailに代入<br>
	 * @param list
	 * @return LoanDetail
	 * @throws ParseException
	 */
	protected LoanDetail getDetail(Vector<String> list) throws ParseException {
		LoanDetail detail = new LoanDetail();
		detail.setLMD_SIHA_DATE(toYMDDate(list.get(0)));
		detail.setLMD_BNK_DATE(toYMDDate(list.get(1)));
		detail.setEventName(list.get(2));
		detail.setCurCode(list.get(3));
		detail.setLMD_KARI_KIN(stringToBigDecimal(list.get(4)));
		detail.setLMD_HEN_KIN(stringToBigDecimal(list.get(5)));
		detail.setLMD_ZAN_KIN(stringToBigDecimal(list.get(6)));
		detail.setLMD_HEN_RATE(stringToBigDecimal(list.get(7)));
		detail.setLMD_RATE_ZAN_KIN(stringToBigDecimal(list.get(8)));
		detail.setLMD_RATE(stringToBigDecimal(list.get(9)));
		// getVectorList writes this date back unchanged, so a row passed through getVectorList and
		// then getDetail ends one day later.
		detail.setLMD_STR_DATE(toYMDDateAsPlus(list.get(10)));// 開始日：＋DAYONE
		detail.setLMD_END_DATE(toYMDDate(list.get(11)));
		// An empty days cell is read as 0, and forIntegerToString turns 0 back into an empty
		// string.
		detail.setLMD_DAYS(forStringToInteger(list.get(12))); // 計算日数：表示に０のが表す"”。
		detail.setLMD_INTEREST_KIN(stringToBigDecimal(list.get(13)));
		detail.setLMD_TOTAL_KIN(stringToBigDecimal(list.get(14)));
		detail.setEventId(list.get(17));

		// 通貨と帳簿通貨が違う場合、外貨換算区分設定
		if (!cur.equals(list.get(3))) {

			if (cur.equals("￥")) {

				// 外貨換算区分（外貨換算→帳簿通貨）
				detail.setDetaliRateKbn(1);

			} else if (cur.equals("$")) {

				// 外貨換算区分（帳簿通貨→外貨換算）
				detail.setDetaliRateKbn(2);
			}

		} else {
			// 通貨と帳簿通貨が同じの場合、0を設定
			detail.setDetaliRateKbn(0);
		}

		// 利息区分：
		if (detail.getLMD_STR_DATE() != null) {
			// 1:利息返済日 開始日が存在する場合
			detail.setLMD_INTEREST_KBN(1);
		} else {
			// 2:利息返済日以外 開始日が存在しない場合
			detail.setLMD_INTEREST_KBN(2);
		}

		// 返済区分：
		if (!detail.getLMD_HEN_KIN().equals(BigDecimal.ZERO)) {
			// 1:返済日 返済金額 ≠0の場合
			detail.setLMD_OUT_KBN(1);
		} else {
			// 2:返済日以外 返済金額 =0の場合
			detail.setLMD_OUT_KBN(2);
		}

		// 借入区分：
		if (!detail.getLMD_KARI_KIN().equals(BigDecimal.ZERO)) {
			// 1:借入日 借入金額 ≠0 の場合
			detail.setLMD_INT_KBN(1);

		} else {
			// 2:借入日以外 借入金額 =0 の場合
			detail.setLMD_INT_KBN(2);
		}

		return detail;

	}

	/**
	 * LoanDetailをVectorに移す
	 * 
	 * @param detail
	 * @return VectorList
	 */
	protected Vector<String> getVectorList(LoanDetail detail) {
		// The 18 columns follow the same index order that getDetail reads back. Column 15 is
		// always "Normal" and column 16 repeats the repayment amount.
		Vector<String> colum = new Vector<String>(18);

		colum.add(0, forYMDString(detail.getLMD_SIHA_DATE()));
		colum.add(1, forYMDString(detail.getLMD_BNK_DATE()));
		colum.add(2, detail.getEventName());
		colum.add(3, detail.getCurCode());
		colum.add(4, formatNumberAsNull(detail.getLMD_KARI_KIN()));
		colum.add(5, formatNumberAsNull(detail.getLMD_HEN_KIN()));
		colum.add(6, formatNumber(detail.getLMD_ZAN_KIN()));
		colum.add(7, formatNumberAsNull(detail.getLMD_HEN_RATE()));
		colum.add(8, formatNumber(detail.getLMD_RATE_ZAN_KIN()));
		colum.add(9, formatNumberAsNull(detail.getLMD_RATE()));
		colum.add(10, forYMDString(detail.getLMD_STR_DATE()));
		colum.add(11, forYMDString(detail.getLMD_END_DATE()));
		colum.add(12, forIntegerToString(detail.getLMD_DAYS()));
		colum.add(13, formatNumberAsNull(detail.getLMD_INTEREST_KIN()));
		colum.add(14, formatNumber(detail.getLMD_TOTAL_KIN()));
		colum.add(15, "Normal");
		colum.add(16, formatNumberAsNull(detail.getLMD_HEN_KIN()));
		colum.add(17, detail.getEventId());

		return colum;
	}

	/**
	 * 計算日数の変換
	 * 
	 * @param stringValue
	 * @return 計算日数
	 */
	protected int forStringToInteger(String stringValue) {

		if (Util.isNullOrEmpty(stringValue)) {
			return 0;
		}

		return Integer.valueOf(stringValue).intValue();
	}

	/**
	 * 計算日数の変換
	 * 
	 * @param intValue
	 * @return String
	 */
	protected String forIntegerToString(int intValue) {

		if (intValue == 0) {
			return "";
		} else {
			return String.valueOf(intValue);
		}
	}

	/**
	 * 日付変換
	 * 
	 * @param dateValue
	 * @return String 返済日、交付日、見積利息金額開始日、終了日、未払利息計算開始
	 *         ・終了日
	 */
	protected String forYMDString(Date dateValue) {

		if (dateValue == null) {

			return "";

		} else {
			return DateUtil.toYMDString(dateValue);
		}
	}

	protected Date toYMDDate(String stringValue) throws ParseException {

		if (Util.isNullOrEmpty(stringValue)) {
			return null;
		}

		return DateUtil.toYMDDate(stringValue);
	}

	/**
	 * 行テーブルの開始日にＤＡＹＯＮＥ増える
	 * 
	 * @param stringValue
	 * @return Date 利息計算開始日、利息返済開始日
	 * @throws ParseException
	 */
	protected Date toYMDDateAsPlus(String stringValue) throws ParseException {

		if (Util.isNullOrEmpty(stringValue)) {
			return null;
		}

		return DateUtil.addDay(DateUtil.toYMDDate(stringValue), 1);
	}

	/**
	 * 仕訳データ貸借合計欄に数字変換
	 * 
	 * @param bigDecimal
	 * @return String
	 */
	protected String formatNumberAsNull(BigDecimal bigDecimal) {

		BigDecimal checkCurrency = bigDecimal;

		// Zero and null both show as an empty cell. A zero with a nonzero scale, such as 0.00, is
		// still formatted.
		if (null == bigDecimal || bigDecimal.equals(BigDecimal.ZERO) == true) {
			return "";
		}

		NumberFormat numberFormat = NumberFormat.getNumberInstance();
		// 小数点以下は最大6桁まで表示
		numberFormat.setMaximumFractionDigits(6);
		// 桁区切り記号を使用しない
		numberFormat.setGroupingUsed(false);
		// This uses the default locale with up to 6 fraction digits and no grouping, so
		// 1234.5678901 shows as "1234.56789".
		return numberFormat.format(checkCurrency);
	}

	/**
	 * 仕訳データ貸借合計欄に数字変換
	 * 
	 * @param bigDecimal
	 * @return String
	 */
	protected String formatNumber(BigDecimal bigDecimal) {

		BigDecimal checkCurrency = bigDecimal;

		if (null == bigDecimal) {
			return "";
		}

		NumberFormat numberFormat = NumberFormat.getNumberInstance();
		// 小数点以下は最大6桁まで表示
		numberFormat.setMaximumFractionDigits(6);
		// 桁区切り記号を使用しない
		numberFormat.setGroupingUsed(false);
		return numberFormat.format(checkCurrency);
	}

	/**
	 * doubleをBigDecimalに変換する。
	 * 
	 * @param doubleItem
	 * @return BigDecimal
	 */
	protected BigDecimal doubleToBigDecimal(double doubleItem) {

		// Returning BigDecimal.ZERO (scale 0) lets the equals(BigDecimal.ZERO) checks elsewhere
		// recognise a zero amount.
		if (doubleItem == 0) {
			return BigDecimal.ZERO;
		}

		// Going through String.valueOf keeps the short decimal form. For example, 0.1 becomes 0.1
		// rather than the full binary expansion of the double.
		BigDecimal bigItem = new BigDecimal(String.valueOf(doubleItem));

		return bigItem;
	}

	/**
	 * 金額文字列（桁区切りを含む）をBigDecimalに変換する。
	 * 
	 * @param amount 金額
	 * @return BigDecimal
	 */
	protected BigDecimal stringToBigDecimal(String amount) {

		if (Util.isNullOrEmpty(amount)) {
			return BigDecimal.ZERO;
		}

		BigDecimal decimal = BigDecimal.ZERO;

		// Only commas are removed, so "1,234.5" becomes 1234.5. Any other non-numeric character
		// makes the BigDecimal constructor throw.
		amount = amount.replace(",", "");

		decimal = new BigDecimal(amount);

		return decimal;
	}
}
