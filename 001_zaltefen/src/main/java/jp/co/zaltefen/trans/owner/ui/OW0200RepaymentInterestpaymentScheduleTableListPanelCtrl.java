/*
 * Drives a search screen for borrowing repayment and interest-payment schedules. At construction
 * it fills the classification, organization-code and hierarchy-level combo boxes, fetching the
 * organization codes from the schedule servlet. It then checks the criteria and posts them to the
 * same servlet, with flag "find" to rebuild the result table or with flag "report" to download the
 * list. Code fields get name lookups through the code-name servlet, either on lost focus or
 * through a selection dialog. Each request clears and refills the inherited send-values buffer.
 * Fields depend on each other in a fixed order: organization and level come first, then upper
 * company, then owner company, then the vessel range and customer fields, and changing an earlier
 * field clears the later ones.
 */
package jp.co.zaltefen.trans.owner.ui;

import java.awt.Cursor;
import java.awt.EventQueue;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 借入返済・利払予定表一覧
 */
public class OW0200RepaymentInterestpaymentScheduleTableListPanelCtrl extends TPanelCtrlBase {
	
	/** プログラムID */
    private static final String PROGRAM_ID = "OW0200";
    
	/** サーブレットID */
    private static final String TRAGET_SERVLET = "OW0200RepaymentInterestpaymentScheduleTableListServlet";
    
	/** コード名称参照機能からサーブレットID */
    private static final String FINDNM_SERVLET = "CodeNameRefServlet";
    
    /** 書式定数(小数点) */
    private static final String FORMAT_STR_P6 = "#0.000000";

	/** パネル */
	protected OW0200RepaymentInterestpaymentScheduleTableListPanel panel;

	/**
	 * コンストラクタ
	 */
	public OW0200RepaymentInterestpaymentScheduleTableListPanelCtrl() {
		
		// The panel must be built before anything else, because each init step below writes into
		// its combo boxes. Any exception is reported with message E00010, and the deferred focus
		// request is still queued.
		try {
			panel = new OW0200RepaymentInterestpaymentScheduleTableListPanel(this);
			
			 // Opens text entry and the lookup button on the six code fields. Other fields keep
			 // the state the panel gives them.
			 panel.ctrlStart.getField().setEditable(true);
			 panel.ctrlStart.getButton().setEnabled(true);
			 panel.ctrlEnd.getField().setEditable(true);
			 panel.ctrlEnd.getButton().setEnabled(true);
			 panel.ctrlBorrowingCustomer.getField().setEditable(true);
			 panel.ctrlBorrowingCustomer.getButton().setEnabled(true);
			 panel.ctrlOwnerCompany.getField().setEditable(true);
			 panel.ctrlOwnerCompany.getButton().setEnabled(true);
			 panel.ctrlUpperCompany.getField().setEditable(true);
			 panel.ctrlUpperCompany.getButton().setEnabled(true);
			 panel.ctrlPurpose.getField().setEditable(true);
			 panel.ctrlPurpose.getButton().setEnabled(true);
			 
			 // 借入
			 initClassiFication();
			 
			// 組織コード
			initOrganizationCode();

			// 階層レベル
			initHierarchicalLevel();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010");
		}

		// Posts init to the AWT event queue, so the focus request runs after the constructor has
		// returned instead of during construction.
		EventQueue.invokeLater(new Runnable() {

			public void run() {

				init();
			}
		});
	}

	/**
	 * パネルの取得
	 * 
	 * @return パネルを返します
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 初期化
	 */
	protected void init() {
		// Starts the user on the organization code, the first required item that checkPanel tests.
		panel.ctrlOrganizationCode.getComboBox().requestFocus();
	}
	
	/**
	 * リスト出力
	 */
	protected void listOutput() {
		// Runs the same validation and confirmation as search, then hands off to outputExcel,
		// which searches again before downloading. Any exception is reported as E00010.
		try {
			// チェック
			if (!checkPanel()) {
				return;
			}
			
			if (!showConfirmMessage(panel, "Q00011")) {
				return;
			}
			
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			panel.btnListOutput.grabFocus();
			
			outputExcel();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010");
		}
	}
	
	/**
	 * 検索
	 */
	protected void search() {
		// Validates, asks for confirmation, then rebuilds the table through reflesh. If the
		// rebuilt table has no rows, warning W00100 is shown.
		try {
			// チェック
			if (!checkPanel()) {
				return;
			}
			
			if (!showConfirmMessage(panel, "Q00011")) {
				return;
			}
			
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			panel.btnSearch.grabFocus();
			
			reflesh();
			
			// The row count is read after reflesh has installed the new data source, so an empty
			// result still clears the old rows before the warning appears.
			if (panel.ssJournal.getDataSource().getNumRows() == 0 ) {
				 super.showMessage(panel, "W00100");
				 return;
			}

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010");
		}
	}

	/**
	 * 再表示
	 * @throws ParseException 
	 * @throws IOException 
	 */
	@SuppressWarnings("unchecked")
	protected void reflesh() throws IOException, ParseException {
		// Gathers every criterion from the panel, posts it with flag "find", and turns each
		// returned record into a 35-column table row.
		String loginUserKaiCode = getLoginUserCompanyCode();// 会社コード
		String loginUserID = getLoginUserID();
		String organizationCode = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString(); // 組織コード
		// The hierarchy level is sent as the selected index, where 0 is the first entry (all
		// subordinates) and 1 to 9 are the numbered levels. The upper-company lookups send this
		// index minus one instead.
		String hierarchiLevel =String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex()); // 階層レベル
		// The flag is inverted: "0" means include subordinate companies, and "1" means do not.
		String subordinateCompany  = "1";
		if (panel.rdoInclude.isSelected()) { // 以下の子会社を含む
			subordinateCompany  = "0";
		}
		String upperCompany=    panel.ctrlUpperCompany.getValue().trim();// 上位会社
		String ownerCompany =   panel.ctrlOwnerCompany.getValue().trim();// 当社
		String startVessCode =  panel.ctrlStart.getValue().trim();// 開始
		String endVessCode =    panel.ctrlEnd.getValue().trim();// 終了
		// A blank date field leaves an empty string. Otherwise the value is normalized by
		// DateUtil.toYMDString.
		String startPaymentDate=  "";// 支払期日 開始
		if(!Util.isNullOrEmpty(panel.dtPaymentDateStart.getValue())){
			startPaymentDate=DateUtil.toYMDString(panel.dtPaymentDateStart.getValue());
		}
		String endPaymentDate="";// 支払期日 終了
		if(!Util.isNullOrEmpty(panel.dtPaymentDateEnd.getValue())){
			endPaymentDate=DateUtil.toYMDString(panel.dtPaymentDateEnd.getValue());
		}
		
		String loanNO= panel.ctrlBorrowingNo.getValue().trim();// 借入No.
		String classiFicationName=  panel.ctrlClassification.getComboBox().getSelectedItem().toString();// 借入区分(名称) 
		// Turns the displayed label back into an id by comparing it with the same getWord labels
		// that initClassiFication loaded: fixed gives "1", floating gives "2", other gives "9".
		// Any other item, including the first list entry, leaves "".
		String classiFication= "";// 借入区分(ID) 
		if(classiFicationName.equals(getWord("C02759"))){// 固定
			classiFication= "1";
		}else if(classiFicationName.equals(getWord("C02760"))){// 変動
			classiFication= "2";
		}else if(classiFicationName.equals(getWord("C00338"))){// 他
			classiFication= "9";
		}
		
		String loanCustomer= panel.ctrlBorrowingCustomer.getValue().trim();// 借入先
		String purpose=   panel.ctrlPurpose.getValue().trim();// 用途	
		
		// Empties the shared buffer first, so keys left over from an earlier lookup request, such
		// as code or kaiCode, are not sent with the search.
		clearSendValues();

		addSendValues("flag", "find");
		addSendValues("loginUserKaiCode", loginUserKaiCode);
		addSendValues("organizationCode", organizationCode);
		addSendValues("hierarchiLevel", hierarchiLevel);
		addSendValues("subordinateCompany", subordinateCompany);
		addSendValues("upperCompany", upperCompany);
		addSendValues("ownerCompany", ownerCompany);
		addSendValues("startVessCode", startVessCode);
		addSendValues("endVessCode", endVessCode);
		addSendValues("startPaymentDate", startPaymentDate);
		addSendValues("endPaymentDate", endPaymentDate);
		addSendValues("loanNO", loanNO);
		addSendValues("classiFication",classiFication);
		addSendValues("loanCustomer", loanCustomer);
		addSendValues("purpose", purpose);
		addSendValues("prgID", PROGRAM_ID);
		addSendValues("usrID", loginUserID);
	
		// On a failed request the error is reported and the table keeps its previous content.
		boolean rt = super.request(TRAGET_SERVLET);
		//サーバ通信が失敗
		if (!rt) {
			errorHandler(panel);
			return;
		}
		
		String decKeta = ""; // 小数点桁数
		String strTemp = "";
		String startDate = ""; // 開始年月日
		String endDate = ""; // 終了年月日
		long days = 0; // 経過日数
		
		Vector<Vector> cells = new Vector<Vector>();
		
		// Each record is a list in a fixed server column order, read one position at a time. Its
		// first element is the number of decimal places used to format every amount in that row,
		// so the reads must stay in step with the server layout.
		List<List> resultList = getResultList();
		Iterator recordIte = resultList.iterator();
		
		int row = 0;
		
		while (recordIte.hasNext()) {
			Iterator dataIte = ((List) recordIte.next()).iterator();
			
			Vector<String> colum = new Vector<String>(); // 行データ
			// setSize(35) fills slots 0 to 34 with null, so set can address any column. Columns
			// that a short record never reaches stay null.
			colum.setSize(35);
			
			// Reset for each record, so a row never inherits the previous row's dates or decimal
			// count.
			startDate = "";
			endDate = "";
			decKeta = "";
			
			if (dataIte.hasNext()) {
				decKeta = Util.avoidNull(dataIte.next());
			}
			
			if (dataIte.hasNext()) { // 0 運用区分
				colum.set(0, Util.avoidNull(dataIte.next()));
			}
			
			if (dataIte.hasNext()) { // 1 計画区分
				colum.set(1, Util.avoidNull(dataIte.next()));
			}
			
			if (dataIte.hasNext()) { // 2 伝票番号
				colum.set(2, Util.avoidNull(dataIte.next()));
			}
			
			if (dataIte.hasNext()) { // 3 支払通貨
				colum.set(3, Util.avoidNull(dataIte.next()));
			}
			
			if (dataIte.hasNext()) { // 4 支払額
				colum.set(4, Util.avoidNull(dataIte.next()));
			}
			
			// Five spare columns are consumed and thrown away without hasNext checks, so each
			// record must contain them.
			dataIte.next(); // 5 スペア5
			dataIte.next(); // 6 スペア1
			dataIte.next(); // 7 スペア2
			dataIte.next(); // 8 スペア3
			dataIte.next(); // 9 スペア4
			
			if (dataIte.hasNext()) { // 10; // 借入No.
				colum.set(5, Util.avoidNull(dataIte.next()));
			}
			
			if (dataIte.hasNext()) { // 11; // 支払回数
				colum.set(6, Util.avoidNull(dataIte.next()));
			}
			
			strTemp = "";
			// The principal amount is formatted with this row's decimal count through dblToString.
			// An empty value leaves the cell null.
			if (dataIte.hasNext()) { // 12; // 元本返済
				strTemp = Util.avoidNull(dataIte.next());
				if (!Util.isNullOrEmpty(strTemp)) {
					colum.set(7, dblToString(decKeta, strTemp));
				}
			}
			
			if (dataIte.hasNext()) { // 13; // 利払
				colum.set(8, Util.avoidNull(dataIte.next()));
			}
			
			if (dataIte.hasNext()) { // 14; // 借入額
				colum.set(9, Util.avoidNull(dataIte.next()));
			}
			
			// 運用区分 OLD_K
			strTemp = "";
			if (dataIte.hasNext()) { // 15; //
				strTemp = Util.avoidNull(dataIte.next());
				colum.set(10, strTemp);
			}
			dataIte.next(); // ねん金区分名
			// 01:長期借入金,02:短期借入金,03:長期貸付金,04:短期貸付金,05:他
			if (!Util.isNullOrEmpty(strTemp)) {
				if (strTemp.equals("01")) {
					colum.set(11, getWord("C01061"));
				} else if (strTemp.equals("02")) {
					colum.set(11, getWord("C01062"));
				} else if (strTemp.equals("03")) {
					colum.set(11, getWord("C00981"));
				} else if (strTemp.equals("04")) {
					colum.set(11, getWord("C00982"));
				} else if (strTemp.equals("05")) {
					colum.set(11, getWord("C00338"));
				} else {
					colum.set(11, "");
				}
			} else {
				colum.set(11, "");
			}
			
			// 借入区分
			strTemp = "";
			if (dataIte.hasNext()) { // 17; //
				strTemp = Util.avoidNull(dataIte.next());
				colum.set(12, strTemp);
			}
			dataIte.next(); // 借入区分名
			if (!Util.isNullOrEmpty(strTemp)) {
				if (strTemp.equals("01")) {
					colum.set(13, getWord("C02240"));
				} else if (strTemp.equals("02")) {
					colum.set(13, getWord("C02241"));
				} else {
					colum.set(13, "");
				}
			} else {
				colum.set(13, "");
			}
			// 利息方式
			strTemp = "";
			if (dataIte.hasNext()) { // 19; //
				strTemp = Util.avoidNull(dataIte.next());
				colum.set(14, strTemp);
			}
			dataIte.next(); // 利息方式名
			if (!Util.isNullOrEmpty(strTemp)) {
				if (strTemp.equals("01")) {
					colum.set(15, getWord("C01398"));
				} else if (strTemp.equals("02")) {
					colum.set(15, getWord("C01396"));
				} else {
					colum.set(15, "");
				}
			} else {
				colum.set(15, "");
			}
			// 利払日算式
			strTemp = "";
			if (dataIte.hasNext()) { // 21; //
				strTemp = Util.avoidNull(dataIte.next());
				colum.set(16, strTemp);
			}
			dataIte.next(); // 利払日算式名
			if (!Util.isNullOrEmpty(strTemp)) {
				if (strTemp.equals("01")) {
					colum.set(17, "365");
				} else if (strTemp.equals("02")) {
					colum.set(17, "360");
				} else {
					colum.set(17, "");
				}
			} else {
				colum.set(17, "");
			}
			// 返済パターン
			strTemp = "";
			if (dataIte.hasNext()) { // 23; //
				strTemp = Util.avoidNull(dataIte.next());
				colum.set(18, strTemp);
			}
			dataIte.next(); // 返済パターン名
			if (!Util.isNullOrEmpty(strTemp)) {
				if (strTemp.equals("01")) {
					colum.set(19, getWord("C01207"));
				} else if (strTemp.equals("02")) {
					colum.set(19, getWord("C01208"));
				} else if (strTemp.equals("03")) {
					colum.set(19, getWord("C00215"));
				} else {
					colum.set(19, "");
				}
			} else {
				colum.set(19, "");
			}
			// 返済間隔
			strTemp = "";
			if (dataIte.hasNext()) { // 25; //
				strTemp = Util.avoidNull(dataIte.next());
				colum.set(20, strTemp);
			}
			dataIte.next(); // 返済間隔名
			if (!Util.isNullOrEmpty(strTemp)) {
				if (strTemp.equals("01")) {
					colum.set(21, getWord("C01418"));
				} else if (strTemp.equals("02")) {
					colum.set(21, getWord("C01475"));
				} else if (strTemp.equals("03")) {
					colum.set(21, getWord("C01423"));
				} else {
					colum.set(21, "");
				}
			} else {
				colum.set(21, "");
			}
			
			if (dataIte.hasNext()) { // 27; // 実行日
				// The date is parsed and reformatted, so it appears in the same YMD form as the
				// dates elsewhere in the table.
				colum.set(22, DateUtil.toYMDString(DateUtil.toYMDDate(dataIte.next().toString())));
			}
			
			if (dataIte.hasNext()) { // 28; // 支払日
				colum.set(23, DateUtil.toYMDString(DateUtil.toYMDDate(dataIte.next().toString())));
			}
			
			if (dataIte.hasNext()) { // 29; // 借入通貨
				colum.set(24, Util.avoidNull(dataIte.next()));
			}
			
			if (dataIte.hasNext()) { // 30; // 人会社
				colum.set(25, Util.avoidNull(dataIte.next()));
			}
			
			// The financial recording base is read and dropped, so it is not shown in the table.
			dataIte.next(); // 31; // 財務計上拠点
			
			if (dataIte.hasNext()) { // 32; // 部門
				colum.set(26, Util.avoidNull(dataIte.next()));
			}
			
			strTemp = "";
			if (dataIte.hasNext()) { // 33; // 元本返済
				strTemp = Util.avoidNull(dataIte.next());
				if (!Util.isNullOrEmpty(strTemp)) {
					colum.set(27, dblToString(decKeta, strTemp));
				}
			}
			
			strTemp = "";
			if (dataIte.hasNext()) { // 34; // 利払
				strTemp = Util.avoidNull(dataIte.next());
				if (!Util.isNullOrEmpty(strTemp)) {
					colum.set(28, dblToString(decKeta, strTemp));
				}
			}
			
			strTemp = "";
			if (dataIte.hasNext()) { // 35; // 取得金利
				strTemp = Util.avoidNull(dataIte.next());
				if (!Util.isNullOrEmpty(strTemp)) {
					colum.set(29, dblToString(decKeta, strTemp));
				}
			}
			
			// Always formatted with six decimal places through dblToString1: "1.5" becomes
			// "1.500000". An empty value stays empty.
			if (dataIte.hasNext()) { // 利払日
				colum.set(30, dblToString1(Util.avoidNull(dataIte.next())));
			}
			
			if (dataIte.hasNext()) { // 37; // 開始年月日
				startDate = DateUtil.toYMDString(DateUtil.toYMDDate(Util.avoidNull(dataIte.next())));
			}
			
			if (dataIte.hasNext()) { // 38; // 終了年月日
				endDate = DateUtil.toYMDString(DateUtil.toYMDDate(Util.avoidNull(dataIte.next())));
			}
			
			// 借入期間
			if (!Util.isNullOrEmpty(startDate) && !Util.isNullOrEmpty(endDate)) {
				colum.set(31, startDate + "\u3000\uff5e\u3000" + endDate);
			}
			
			// 経過日数
			if (!Util.isNullOrEmpty(endDate) && !Util.isNullOrEmpty(startDate)) {
				// Subtracts the epoch milliseconds and divides by 86,400,000 (milliseconds per
				// day), with integer division. Two dates 30 days apart give 2,592,000,000 /
				// 86,400,000 = 30.
				days = (DateUtil.toYMDDate(endDate).getTime() - DateUtil.toYMDDate(startDate).getTime()) / 86400000L;
				colum.set(32, String.valueOf(days));
			} else {
				colum.set(32, "");
			}
			
			strTemp = "";
			if (dataIte.hasNext()) { // 39; // 経過利息
				strTemp = Util.avoidNull(dataIte.next());
				if (!Util.isNullOrEmpty(strTemp)) {
					colum.set(33, dblToString(decKeta, strTemp));
				}
			}
			
			strTemp = "";
			if (dataIte.hasNext()) { // 40; // 未払利息
				strTemp = Util.avoidNull(dataIte.next());
				if (!Util.isNullOrEmpty(strTemp)) {
					colum.set(34, dblToString(decKeta, strTemp));
				}
			}
			
			// row always equals cells.size() here, so this appends the rows in server order.
			cells.add(row, colum);
			row++;
		}
		// The table is replaced even when cells is empty, which clears the previous result.
		setDataList(cells);
	}

	/**
	 * convert to decimal format
	 *
	 * @param decKeta 小数点桁数
	 * @param str 文字列
	 * @return String
	 */
	public String dblToString(String decKeta, String str) {
		// An empty digit count is treated as 0 decimal places. The pattern comes from
		// NumberFormatUtil.makeNumberFormat. A non-numeric decKeta or str throws
		// NumberFormatException, which reaches search's catch and is reported as E00010.
		String strFormat;
		if (Util.isNullOrEmpty(decKeta)) {
			decKeta = "0";
		}
		int i = Integer.parseInt(decKeta);
		strFormat = NumberFormatUtil.makeNumberFormat(i);

		DecimalFormat decFormat = new DecimalFormat(strFormat);

		return decFormat.format(Double.parseDouble(str)).toString();
	}
	/**
	 * convert to decimal format
	 *
	 * @param str 文字列
	 * @return String
	 */
	public String dblToString1(String str) {
		// Uses the fixed pattern "#0.000000": "0.05" becomes "0.050000" and "12" becomes
		// "12.000000". A null or empty input is returned unchanged.
		if (!Util.isNullOrEmpty(str)){
		DecimalFormat decFormat = new DecimalFormat(FORMAT_STR_P6);
		return decFormat.format(Double.parseDouble(str)).toString();
		} else {
			return str;
		}
	}

	/**
	 * Excel出力
	 */
	protected void outputExcel() {
		// Searches again first, so the table shows the same data that is downloaded and an empty
		// result stops with W00100 before any download. The criteria are then rebuilt exactly as
		// in reflesh.
		try {
			// 再検索
			reflesh();
			
			if (panel.ssJournal.getDataSource().getNumRows() == 0 ) {
				 super.showMessage(panel, "W00100");
				 return;
			}			
			
			String loginUserKaiCode = getLoginUserCompanyCode();// 会社コード
			String loginUserID = getLoginUserID();
			String organizationCode = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString(); // 組織コード
			String hierarchiLevel =String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex()); // 階層レベル
			String subordinateCompany  = "1";
			if (panel.rdoInclude.isSelected()) { // 以下の子会社を含む
				subordinateCompany  = "0";
			}
			String upperCompany=    panel.ctrlUpperCompany.getValue().trim();// 上位会社
			String ownerCompany =   panel.ctrlOwnerCompany.getValue().trim();// 当社
			String startVessCode =  panel.ctrlStart.getValue().trim();// 開始
			String endVessCode =    panel.ctrlEnd.getValue().trim();// 終了
			String startPaymentDate=  "";// 支払期日 開始
			if(!Util.isNullOrEmpty(panel.dtPaymentDateStart.getValue())){
				startPaymentDate=DateUtil.toYMDString(panel.dtPaymentDateStart.getValue());
			}
			String endPaymentDate="";// 支払期日 終了
			if(!Util.isNullOrEmpty(panel.dtPaymentDateEnd.getValue())){
				endPaymentDate=DateUtil.toYMDString(panel.dtPaymentDateEnd.getValue());
			}
			
			String loanNO= panel.ctrlBorrowingNo.getValue().trim();// 借入No.
			String classiFicationName=  panel.ctrlClassification.getComboBox().getSelectedItem().toString();// 借入区分(名称) 
			String classiFication= "";// 借入区分	
			if(classiFicationName.equals(getWord("C02759"))){// 固定
				classiFication= "1";
			}else if(classiFicationName.equals(getWord("C02760"))){// 変動
				classiFication= "2";
			}else if(classiFicationName.equals(getWord("C00338"))){// 他
				classiFication= "9";
			}
			
			String loanCustomer= panel.ctrlBorrowingCustomer.getValue().trim();// 借入先
			String purpose=   panel.ctrlPurpose.getValue().trim();// 用途	

			// The download takes its parameters from this map rather than from the send buffer,
			// and flag "report" selects the list output on the servlet.
			Map<String, Object> mapUrl = new HashMap<String, Object>();
			
			mapUrl.put("flag", "report");
			mapUrl.put("loginUserKaiCode", loginUserKaiCode);
			mapUrl.put("organizationCode", organizationCode);
			mapUrl.put("hierarchiLevel", hierarchiLevel);
			mapUrl.put("subordinateCompany", subordinateCompany);
			mapUrl.put("upperCompany", upperCompany);
			mapUrl.put("ownerCompany", ownerCompany);
			mapUrl.put("startVessCode", startVessCode);
			mapUrl.put("endVessCode", endVessCode);
			mapUrl.put("startPaymentDate",startPaymentDate);
			mapUrl.put("endPaymentDate", endPaymentDate);
			
			mapUrl.put("loanNO", loanNO);
			mapUrl.put("classiFication", classiFication);
			mapUrl.put("loanCustomer", loanCustomer);
			mapUrl.put("purpose", purpose);
			mapUrl.put("prgID", PROGRAM_ID);
			mapUrl.put("usrID", loginUserID);
				
			download(panel, TRAGET_SERVLET, mapUrl);
		
		} catch (Exception e) {
			// Failures here are reported as E00009, unlike search, which uses E00010.
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}
	
	/**
	 * チェック
	 *
	 * @return true:OK
	 */
	protected boolean checkPanel() {
		
		// 組織コード
		Object organizationCode = panel.ctrlOrganizationCode.getComboBox().getSelectedItem();
		if (Util.isNullOrEmpty(organizationCode)) {
			super.showMessage(panel, "I00002", new Object[] { "C00335" });// 組織コード
			panel.ctrlOrganizationCode.getComboBox().requestFocus();
			return false;
		}
		
		// 階層レベル
		Object hierarchiLevel = panel.ctrlHierarchicalLevel.getComboBox().getSelectedItem();
		if (Util.isNullOrEmpty(hierarchiLevel)) {
			super.showMessage(panel, "I00002", new Object[] { "C00060" });// 階層レベル
			panel.ctrlHierarchicalLevel.getComboBox().requestFocus();
			return false;
		}
	
		// Vessel
		if (!Util.isNullOrEmpty(panel.ctrlStart.getValue()) && !Util.isNullOrEmpty(panel.ctrlEnd.getValue())) {
			// Util.isSmallerThen decides whether start and end are in order. If they are not,
			// W00036 is shown with the vessel label.
			if (!Util.isSmallerThen(panel.ctrlStart.getValue(), panel.ctrlEnd.getValue())) {
				super.showMessage(panel, "W00036", new Object[] { "C00922" });// 船
				panel.ctrlStart.getField().requestFocus();
				return false;
			}
		}
		
		// 支払期日
		if (!Util.isNullOrEmpty(panel.dtPaymentDateStart.getValue()) && !Util.isNullOrEmpty(panel.dtPaymentDateEnd.getValue())) {
			// The payment-due dates are compared by YMD. If they are out of order, W00035 is shown
			// and focus goes to the start date.
			if (!Util.isSmallerThenByYMD(panel.dtPaymentDateStart.getValue(), panel.dtPaymentDateEnd.getValue())) {
				super.showMessage(panel, "W00035", new Object[] { "C01098" });// 支払期日
				panel.dtPaymentDateStart.requestFocus();
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Vesselで　LOST FOCUS
	 * 
	 * @param bfield
	 * @return true ：OK
	 */
	protected boolean doVesselLostFocus(TButtonField bfield){
		
		// Clears the shown name first, so a stale name never stays next to a changed code. An
		// empty code returns true without a request.
		try {
			bfield.setNoticeValue("");

			String code = bfield.getValue();
			if (Util.isNullOrEmpty(code)) {
				return true;
			}
			String kaiCode = panel.ctrlOwnerCompany.getValue();
			// Either end of the vessel range needs an owner company. Without one, the code is
			// cleared, focus moves to the owner company and false is returned.
			if(bfield==panel.ctrlStart){
				if (Util.isNullOrEmpty(kaiCode)) {
					if (Util.isNullOrEmpty(bfield.getValue())) {
						return true;
					}
					showMessage(panel, "I00003", new Object[] { "C00633" });// 当社
					bfield.setValue("");
					panel.ctrlOwnerCompany.requestTextFocus();
					 return false;
				}
			}else{
				if (Util.isNullOrEmpty(kaiCode)) {
					if (Util.isNullOrEmpty(bfield.getValue())) {
						return true;
					}
					showMessage(panel, "I00003", new Object[] { "C00633" });// 当社
					bfield.setValue("");
					panel.ctrlOwnerCompany.requestTextFocus();
					 return false;
				}
			}
			// The lookup is scoped by the owner company code. On success the name comes from the
			// "key" entry of the result map. On failure the old text is cleared, the error is
			// reported and focus goes back to the field. An IOException returns true, so focus can
			// still move on.
			clearSendValues();
			addSendValues("flag", "findName");
			addSendValues("findType", "T_VESSCODE");
			addSendValues("code", code);
			addSendValues("kaiCode", kaiCode);
			addSendValues("optParam1","");
			addSendValues("optParam2","");

			boolean success = request(FINDNM_SERVLET);
			
			if (success) {
				Map map = getResult();
				bfield.setNoticeValue(Util.avoidNull(map.get("key")));
				return true;
			}
			bfield.clearOldText();
			errorHandler(panel);
			bfield.requestTextFocus();
			return false;

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return true;
		}

	}
	
	/**
	 * Vesselで　ボタン押下
	 * 
	 * @param bfield
	 */
	protected void doVesselActionClick(TButtonField bfield) {

		try {
			String findType = "T_VESSCODE";// 船コード
			String kaiCode = panel.ctrlOwnerCompany.getValue();// 当社
			String optParam1 = "";
			String optParam2 = "";
			String startCode = "";
			String endCode = "";

			// The start button passes the current end code to the dialog, and the end button
			// passes the start code, so each search knows the other end of the range. Both need an
			// owner company first.
			if(bfield==panel.ctrlStart){// 開始
				startCode = "";
				endCode = panel.ctrlEnd.getValue();
				if (Util.isNullOrEmpty(kaiCode)) {
					showMessage(panel, "I00003", new Object[] { "C00633" });// 当社
					panel.ctrlOwnerCompany.requestTextFocus();
					return;
				}

			}else{// 終了
				startCode = panel.ctrlStart.getValue();
				endCode = "";
				if (Util.isNullOrEmpty(kaiCode)) {
					showMessage(panel, "I00003", new Object[] { "C00633" });// 当社
					panel.ctrlOwnerCompany.requestTextFocus();
					return;
				}
			}

			CodeNameRefDisplayDialogCtrl dialog = new CodeNameRefDisplayDialogCtrl(panel
				.getParentFrame(), findType, startCode, endCode, kaiCode, optParam1,
				optParam2,"");
			dialog.show(true);

			// Only a settled dialog changes the field. info[0] holds the code and info[1] the
			// name.
			if (dialog.isSettle()) {
				String[] info = dialog.getSelectedInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return;
		}

	}
	
	/**
	 * 　用途 LOST FOCUS
	 * 
	 * @param bfield
	 * @return true ：OK
	 */
	protected boolean doCtrlPurposeFocusLost(TButtonField bfield){
		
		try {
			// The purpose lookup is filtered by the classification id in optParam3. Here every
			// unmatched label, including the first list entry, maps to "9", whereas reflesh sends
			// "" for those.
			bfield.setNoticeValue("");

			String code = bfield.getValue();
			if (Util.isNullOrEmpty(code)) {
				return true;
			}
			
			clearSendValues();
			addSendValues("flag", "findName");
			addSendValues("findType", "T_YOTCODE");
			addSendValues("code", code);
			addSendValues("optParam1","");
			addSendValues("optParam2","");
			if (!Util.isNullOrEmpty(panel.ctrlClassification.getComboBox().getSelectedItem())) {
				String classiFicationName=  panel.ctrlClassification.getComboBox().getSelectedItem().toString();// 借入区分(名称) 
				String classiFication= "";// 借入区分	
				if(classiFicationName.equals(getWord("C02759"))){// 固定
					classiFication= "1";
				}else if(classiFicationName.equals(getWord("C02760"))){// 変動
					classiFication= "2";
				}else {// 他
					classiFication= "9";
				}
				addSendValues("optParam3",classiFication);
			}

			boolean success = request(FINDNM_SERVLET);
			
			if (success) {
				Map map = getResult();
				// 借入区分
				if (!Util.isNullOrEmpty(map.get("other1"))) {
					if(map.get("other1").equals("1")){
						panel.ctrlClassification.getComboBox().setSelectedIndex(1);
					}else if(map.get("other1").equals("2")){
						panel.ctrlClassification.getComboBox().setSelectedIndex(2);
					}else if(map.get("other1").equals("9")){
						panel.ctrlClassification.getComboBox().setSelectedIndex(3);
					}
				} 
				
				// Code and name are written after the combo update. changeClassiFication clears
				// this field, so this order keeps the lookup result if that handler runs on the
				// selection.
				bfield.setNoticeValue(Util.avoidNull(map.get("key")));
				bfield.setValue(code);
				return true;
			}
			bfield.clearOldText();
			errorHandler(panel);
			bfield.requestTextFocus();
			return false;

		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return true;
		}

	}
	
	/**
	 * 用途
	 * 
	 * @param bfield
	 */
	protected void doCtrlPurposeActionClick(TButtonField bfield){
		
		try {
			String findType = "T_YOTCODE";// 用途コード
			String kaiCode = panel.ctrlOwnerCompany.getValue();// 当社
			String optParam1 = "";
			String optParam2 = "";
			CodeNameRefDisplayDialogCtrl dialog1;
			// Opens the purpose dialog with the current classification id, or "" when nothing is
			// selected, using the same label-to-id mapping as the lost-focus handler.
			if (!Util.isNullOrEmpty(panel.ctrlClassification.getComboBox().getSelectedItem())) {
				String classiFicationName=  panel.ctrlClassification.getComboBox().getSelectedItem().toString();// 借入区分(名称) 
				String classiFication= "";// 借入区分	
				if(classiFicationName.equals(getWord("C02759"))){// 固定
					classiFication= "1";
				}else if(classiFicationName.equals(getWord("C02760"))){// 変動
					classiFication= "2";
				}else {// 他
					classiFication= "9";
				}
				
				dialog1 = new CodeNameRefDisplayDialogCtrl(panel.getParentFrame(), findType, kaiCode, optParam1,
					optParam2, classiFication);
			}else{
				dialog1 = new CodeNameRefDisplayDialogCtrl(panel.getParentFrame(), findType, kaiCode, optParam1,
					optParam2, "");
			}
			
			dialog1.show(true);
			
			if (dialog1.isSettle()) {
				String[] info = dialog1.getSelectedInfo();
				// 借入区分
				if (!Util.isNullOrEmpty(info[3])) {
					if(info[3].equals("1")){
						panel.ctrlClassification.getComboBox().setSelectedIndex(1);
					}else if(info[3].equals("2")){
						panel.ctrlClassification.getComboBox().setSelectedIndex(2);
					}else if(info[3].equals("9")){
						panel.ctrlClassification.getComboBox().setSelectedIndex(3);
					}else{
						panel.ctrlClassification.getComboBox().setSelectedIndex(0);
					}
				} else {
					panel.ctrlClassification.getComboBox().setSelectedIndex(0);
				}
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
			return;
		}

	}
	
	/**
	 * 上位会社LostFocus
	 * 
	 * @param bfield
	 * @return true ：OK
	 */
	@SuppressWarnings("unchecked")
	protected boolean doUpperCompanyLostFocus(TButtonField bfield){
		
		// Every call first clears and disables the owner company and clears the fields that depend
		// on it. Only a successful lookup enables the owner company again, so an empty or invalid
		// upper company leaves it locked.
		try {
			bfield.setNoticeValue("");
			panel.ctrlOwnerCompany.setValue("");
			panel.ctrlOwnerCompany.setNoticeValue("");
			setClear();
			panel.ctrlOwnerCompany.setEditable(false);
			panel.ctrlOwnerCompany.setEnabled(false);
			String code = bfield.getValue();
			String loginUserKaiCode =  getLoginUserCompanyCode();// 会社コード
			String organizationCode = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString(); // 組織コード
			// Sends the selected level minus one, because the upper company sits one level above:
			// choosing index 3 sends "2".
			String hierarchiLevel =String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex()-1); // 階層レベル
			
			if (Util.isNullOrEmpty(code)) {
				return true;
			}
			clearSendValues();
			addSendValues("flag", "findName");
			addSendValues("findType", "T_UPKAICODE");
			addSendValues("code", code);
			addSendValues("kaiCode", loginUserKaiCode);
			addSendValues("optParam1", organizationCode);
			addSendValues("optParam2", hierarchiLevel);
			
			boolean success = request(FINDNM_SERVLET);
			
			if (success) {
				Map map = getResult();
				bfield.setNoticeValue(Util.avoidNull(map.get("key")));
				panel.ctrlOwnerCompany.setEditable(true);
				panel.ctrlOwnerCompany.setEnabled(true);
				panel.ctrlOwnerCompany.setValue("");
				panel.ctrlOwnerCompany.setNoticeValue("");
				setClear();
				return true;
			}
			bfield.clearOldText();
			errorHandler(panel);
			bfield.requestTextFocus();
			return false;

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return true;
		}

	}
	
	/**
	 * 当社LostFocus
	 * 
	 * @param bfield
	 * @return true ：OK
	 */
	@SuppressWarnings("unchecked")
	protected boolean doOwnerCompanyLostFocus(TButtonField bfield){
		
		// The lookup is scoped by login company, organization, level (unshifted) and upper
		// company. An empty code skips the request but still reaches setClear.
		try {
			bfield.setNoticeValue("");

			String code = bfield.getValue();
			String loginUserKaiCode =  getLoginUserCompanyCode();// 会社コード
			String organizationCode = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString(); // 組織コード
			String hierarchiLevel =String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex()); // 階層レベル
			String upperCompanyCode=panel.ctrlUpperCompany.getValue();
			if (!Util.isNullOrEmpty(code)) {
				clearSendValues();
				addSendValues("flag", "findName");
				addSendValues("findType", "T_CURKAICODE");
				addSendValues("code", code);
				addSendValues("kaiCode", loginUserKaiCode);
				addSendValues("optParam1", organizationCode);
				addSendValues("optParam2", hierarchiLevel);
				addSendValues("optParam3",upperCompanyCode);

				boolean success = request(FINDNM_SERVLET);
					
				if (!success) {
					bfield.clearOldText();
					errorHandler(panel);
					bfield.requestTextFocus();
					return false;
				}
					Map map = getResult();
					bfield.setNoticeValue(Util.avoidNull(map.get("key")));
			
			}
			// The vessel range and customer fields are cleared after any accepted owner change,
			// because their lookups are scoped by the owner company.
			setClear();
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
		
			// Returns true both after success and after an IOException. Only a failed lookup
			// returns false.
			return true;
		
	}
	
	/**
	 * 代理店
	 * 
	 * @param bfield
	 */
	protected void doCtrlAgentActionClick(TButtonField bfield){
		
		// The partner lookup needs an owner company. Without one the user is told and focus moves
		// there, and no dialog opens.
		try {
			String findType = "T_TRICODE";// 取引先コード
			String kaiCode = panel.ctrlOwnerCompany.getValue();// 当社
			String optParam1 = "";
			String optParam2 = "";
			
			if (Util.isNullOrEmpty(kaiCode)) {
				showMessage(panel, "I00003", new Object[] { "C00633" });// 当社
				panel.ctrlOwnerCompany.requestTextFocus();
				return;
			}
	
			CodeNameRefDisplayDialogCtrl dialog1 = new CodeNameRefDisplayDialogCtrl(panel
				.getParentFrame(), findType, kaiCode, optParam1,
				optParam2,"");
			dialog1.show(true);
			
			if (dialog1.isSettle()) {
				String[] info = dialog1.getSelectedInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}
			
		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
			return;
		}

	}
	
	/**
	 * 代理店
	 * 
	 * @param bfield
	 * @return true ：OK
	 */
	protected boolean doCtrlAgentFocusLost(TButtonField bfield){

		// The owner-company check comes before the try block. A non-empty code with no owner
		// company is cleared, and false is returned.
		bfield.setNoticeValue("");
		if (Util.isNullOrEmpty(panel.ctrlOwnerCompany.getValue())) {
			if (Util.isNullOrEmpty(bfield.getValue())) {
				return true;
			}
			showMessage(panel, "I00003", new Object[] { "C00633" });// 当社
			bfield.setValue("");
			panel.ctrlOwnerCompany.requestTextFocus();
			 return false;
		}
		
		try {
			bfield.setNoticeValue("");
			String code = bfield.getValue();
			
			if (Util.isNullOrEmpty(code)) {
				return true;
			}
			
			// Sends the partner code scoped by the owner company. Success sets the name from
			// "key", and failure refocuses the field and returns false.
			clearSendValues();
			addSendValues("flag", "findName");
			addSendValues("findType", "T_TRICODE");
			addSendValues("code", code);
			addSendValues("kaiCode", panel.ctrlOwnerCompany.getValue());
			addSendValues("optParam1","");
			addSendValues("optParam2","");
		
			boolean success = request(FINDNM_SERVLET);
			
			if (success) {
				Map map = getResult();
				bfield.setNoticeValue(Util.avoidNull(map.get("key")));
				return true;
			}
			bfield.clearOldText();
			errorHandler(panel);
			bfield.requestTextFocus();
			return false;

		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return true;
		}

	}
	
	
	/**
	 * 上位会社
	 * 
	 * @param bfield
	 */
	protected void doUpperCompanyClick(TButtonField bfield){
		
		// Uses the same level-minus-one offset as doUpperCompanyLostFocus. A settled choice
		// enables an empty owner company and clears its dependents. A cancel changes nothing.
		try {
			String findType = "T_UPKAICODE";// 上位会社コード
			String kaiCode = getLoginUserCompanyCode();// 会社
			String optParam1 = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString();
			String optParam2 = String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex()-1);
			
			CodeNameRefDisplayDialogCtrl dialog = new CodeNameRefDisplayDialogCtrl(panel
				.getParentFrame(), findType, kaiCode, optParam1,
				optParam2,"");

			dialog.show(true);

			if (dialog.isSettle()) {
				String[] info = dialog.getSelectedInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
				panel.ctrlOwnerCompany.setEditable(true);
				panel.ctrlOwnerCompany.setEnabled(true);
				panel.ctrlOwnerCompany.setValue("");
				panel.ctrlOwnerCompany.setNoticeValue("");
				setClear();
			}

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return;
		}

	}
	
	/**
	 * 当社
	 * 
	 * @param bfield
	 */
	protected void doOwnerCompanyClick(TButtonField bfield){
		
		// Filters by login company, organization, level and upper company, the same as the owner
		// lost-focus lookup.
		try {
			String findType = "T_CURKAICODE";// 当社コード
			String kaiCode = getLoginUserCompanyCode();// 会社
			String optParam1 = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString();
			String optParam2 = String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex());
			String optParam3 = panel.ctrlUpperCompany.getValue();
			
			CodeNameRefDisplayDialogCtrl dialog = new CodeNameRefDisplayDialogCtrl(panel
				.getParentFrame(), findType, kaiCode, optParam1,
				optParam2,optParam3);

			dialog.show(true);

			if (dialog.isSettle()) {
				String[] info = dialog.getSelectedInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
				setClear();
				
			}else{
			   if (Util.isNullOrEmpty(bfield.getValue())) {
				   setClear();
				}
			}

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return;
		}

	}
	
	

	/**
	 * 組織コードを設定
	 */
	@SuppressWarnings("unchecked")
	protected void initOrganizationCode() {
		// Asks the schedule servlet for this company's organization codes with flag
		// "initOrganizationCode". A failure is reported and leaves the combo as the panel created
		// it.
		try {
			String loginUserKaiCode = getLoginUserCompanyCode();// 会社
			clearSendValues();
			addSendValues("flag", "initOrganizationCode");
			addSendValues("loginUserKaiCode", loginUserKaiCode);// 会社
			addSendValues("prgID", PROGRAM_ID);

			boolean rt = super.request(TRAGET_SERVLET);
			//サーバ通信が失敗
			if (!rt) {
				errorHandler(panel);
				return;
			}
			 setOrganizationCode(getResultList());
			
			 

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e);
		}

	}

	/**
	 * 組織コードを設定値セット
	 * 
	 * @param list
	 */
	protected void setOrganizationCode(List list) {

		// Empties the combo first, so calling this again does not add duplicate entries. Only
		// element 1 of each record is shown and then used as the organization code.
		panel.ctrlOrganizationCode.getComboBox().removeAllItems();

		for (int i = 0; i < list.size(); i++) {
			panel.ctrlOrganizationCode.getComboBox().addItem(((List) list.get(i)).get(1).toString());
		}

	}

	/**
	 * 階層レベル
	 */
	protected void initHierarchicalLevel() {
		// Each array index is the level number sent to the servlet: index 0 means all subordinate
		// companies, and indexes 1 to 9 are levels one to nine.
		String[] value = new String[10];

		value[0] = getWord("C00722");// 以下のすべての子会社
		value[1] = getWord("C01751");// レベル１
		value[2] = getWord("C01752");// レベル２
		value[3] = getWord("C01753");// レベル３
		value[4] = getWord("C01754");// レベル４
		value[5] = getWord("C01755");// レベル５
		value[6] = getWord("C01756");// レベル６
		value[7] = getWord("C01757");// レベル７
		value[8] = getWord("C01758");// レベル８
		value[9] = getWord("C01759");// レベル９
		
		setHierarchicalLevel(value);

	}

	/**
	 * 階層レベル値セット
	 * 
	 * @param value
	 */
	protected void setHierarchicalLevel(String[] value) {

		panel.ctrlHierarchicalLevel.getComboBox().removeAllItems();

		for (int i = 0; i < value.length; i++) {
			panel.ctrlHierarchicalLevel.getComboBox().addItem(value[i]);
		}
	}
	
	/**
	 * 借入区分
	 */
	protected void initClassiFication() {
		// This order fixes the indexes that the purpose lookups select: 1 for id "1", 2 for id
		// "2", and 3 for id "9". Index 0 is the entry used when no classification applies.
		String[] value = new String[4];

		value[0] = getWord("");
		value[1] = getWord("C02759");// 固定
		value[2] = getWord("C02760");// 変動
		value[3] = getWord("C00338");// 他
		
		setClassiFication(value);

	}

	/**
	 * 借入区分値セット
	 * 
	 * @param value
	 */
	protected void setClassiFication(String[] value) {

		panel.ctrlClassification.getComboBox().removeAllItems();

		for (int i = 0; i < value.length; i++) {
			panel.ctrlClassification.getComboBox().addItem(value[i]);
		}
	}

	/**
	 * 組織コード VALUECHANGE
	 */
	protected void changeOrganizationCode() {

		// Guarded by the item count, so the call does nothing when the level combo is still empty.
		// A new organization resets the level and clears the whole company chain below it.
		if (panel.ctrlHierarchicalLevel.getComboBox().getItemCount() > 0) {
			panel.ctrlHierarchicalLevel.getComboBox().setSelectedIndex(0);
		}
		panel.ctrlUpperCompany.setValue("");
		panel.ctrlUpperCompany.setNoticeValue("");
		panel.ctrlOwnerCompany.setValue("");
		panel.ctrlOwnerCompany.setNoticeValue("");
		setClear();
	}

	/**
	 * 借入区分 VALUECHANGE
	 */
	protected void changeClassiFication() {

		// Purpose codes are filtered by classification, so a classification change clears the
		// chosen purpose.
		panel.ctrlPurpose.setValue("");
		panel.ctrlPurpose.setNoticeValue("");
	}
	
	/**
	 * 階層レベル VALUECHANGE
	 */
	protected void changeHierarchicalLevel() {

		// Clears the company chain, then locks fields by level. Index 0 (all subordinates) locks
		// upper company and opens owner company. Any numbered level opens upper company and locks
		// owner company until an upper-company lookup succeeds.
		panel.ctrlUpperCompany.setValue("");
		panel.ctrlUpperCompany.setNoticeValue("");
		panel.ctrlOwnerCompany.setValue("");
		panel.ctrlOwnerCompany.setNoticeValue("");
		setClear();

		if (panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex() == 0) {
			panel.ctrlUpperCompany.setEditable(false);
			panel.ctrlUpperCompany.setEnabled(false);
			panel.ctrlOwnerCompany.setEditable(true);
			panel.ctrlOwnerCompany.setEnabled(true);

		} else {
			panel.ctrlUpperCompany.setEditable(true);
			panel.ctrlUpperCompany.setEnabled(true);
			panel.ctrlOwnerCompany.setEditable(false);
			panel.ctrlOwnerCompany.setEnabled(false);

		}
	}

	/**
	 * Clears the vessel start and end and the borrowing customer, both codes and shown names.
	 * These are the values dropped whenever the company selection changes.
	 */
	protected void setClear() {
		panel.ctrlStart.setValue("");
		panel.ctrlStart.setNoticeValue("");
		panel.ctrlEnd.setValue("");
		panel.ctrlEnd.setNoticeValue("");
		panel.ctrlBorrowingCustomer.setValue("");
		panel.ctrlBorrowingCustomer.setNoticeValue("");

	}
	/**
	 * @param cells TABLEに値セット
	 */
	protected void setDataList(Vector cells) {

		// Sets the cells, then the row count, then installs the data source, and finally moves
		// selection and the current cell to the top-left.
		panel.ds.setCells(cells);
		panel.ds.setNumRows(cells.size());
		panel.ssJournal.setDataSource(panel.ds);
		panel.ssJournal.setRowSelection(0, 0);
		panel.ssJournal.setCurrentCell(0, 0);
	}
}
