/*
 * Drives a monthly payment detail screen that talks to a servlet through the send-value buffer:
 * each call clears it with clearSendValues, fills it with addSendValues and sends it with request.
 * Construction fetches the decimal digits, fills the organization and level combos and sets the
 * payment month from a server date. Company code fields resolve names through a code-name servlet,
 * and the upper company lookup controls whether the owner company field is open. find and
 * outptExcel validate the input and call reflesh, which turns each result record into a 26-cell
 * row formatted by currency and passes the rows to setDataList. Excel output reruns the search and
 * then posts the same criteria to download.
 */
package jp.co.zaltefen.trans.owner.ui;

import java.awt.Cursor;
import java.awt.EventQueue;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.client.util.InformationUtil;
import jp.co.zaltefen.trans.common.client.util.OrganizationInfo;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 月次支払明細表のパネル処理クラスです。
 */
public class OW0210MonthlyPaymentDetailPanelCtrl extends TPanelCtrlBase {

	/** プログラムID */
	private static final String PROGRAM_ID = "OW0210";

	/** 動的検索のサーブレット名 */
	protected static final String TARGET_SERVLET = "OW0210MonthlyPaymentDetailServlet";

	/** 企業コード取得のサーブレット名 */
	protected static final String FINDNM_SERVLET = "CodeNameRefServlet";

	/** 円表示の小数点以下桁 */
	private int jpyDigit = 0;
	/** 外貨表示の小数点以下桁 */
	private int usdDigit = 2;

	/** このクラスのパネルオブジェクト */
	protected OW0210MonthlyPaymentDetailPanel panel;

	/** 選択した部門番号の階層レベル */
	private int intLevel = 0;

	/**
	 * コンストラクタ
	 */
	public OW0210MonthlyPaymentDetailPanelCtrl() {

		// The panel must exist before the init calls below, because they fill its combos and their
		// error paths report through it.
		this.panel = new OW0210MonthlyPaymentDetailPanel(this);

		// 小数点以下桁数取得
		initDig();

		// 組織コード
		initOrganizationCode();

		// 階層レベル
		initHierarchicalLevel();

		// invokeLater runs init on the event dispatch thread after the current event finishes, so
		// the focus request happens once construction is over.
		EventQueue.invokeLater(new Runnable() {

			public void run() {
				init();
			}
		});

		// 締め日初期化
		this.initCloseDate();
	}

	/**
	 * パネルを取得します。
	 * 
	 * @return panel
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 初期化メソッドです。
	 */
	protected void initCloseDate() {

		try {
			addSendValues("flag", "initDate");
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				return;
			}

			// The servlet returns a date string. It is parsed, and getFirstDate moves it to the
			// first day of its month, so the month field holds that month.
			String simDate = (String) getResultObject();

			Date dateSimDate = DateUtil.toYMDDate(simDate);

			// 支払年月
			panel.dtYears.setValue(DateUtil.getFirstDate(dateSimDate));

		} catch (Exception e) {
			// Any failure, including a parse error, goes to the panel error handler and leaves
			// dtYears unchanged.
			errorHandler(panel);
		}
	}

	/**
	 * 小数点以下桁数取得
	 */
	public void initDig() {
		try {
			clearSendValues();
			addSendValues("flag", "initDig");
			boolean success = request(TARGET_SERVLET);
			if (success) {
				Map map = getResult();
				// DIG_JPY and DIG_USD arrive as strings. If the request fails, the field defaults
				// of 0 and 2 stay in use for all later formatting.
				this.jpyDigit = Integer.parseInt((String) map.get("DIG_JPY"));
				this.usdDigit = Integer.parseInt((String) map.get("DIG_USD"));
			}
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 上位組織コードのフォーカス移動処理です。
	 * 
	 * @param bfield 上位組織コード
	 * @return boolean(false:処理が失敗、true:処理が成功)
	 */
	protected boolean doUpperCompanyLostFocus(TButtonField bfield) {

		// The owner company is cleared and disabled first, so it opens again only after an upper
		// company name resolves.
		try {
			// 名称クリア
			bfield.setNoticeValue("");

			// 権利者企業コード
			panel.ctrlOwnerCompany.setValue("");
			panel.ctrlOwnerCompany.setNoticeValue("");
			panel.ctrlOwnerCompany.setEditable(false);
			panel.ctrlOwnerCompany.setEnabled(false);

			String code = bfield.getValue();

			String loginUserKaiCode = getLoginUserCompanyCode();
			String organizationCode = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString();
			// Sends the selected index minus one so the search looks one level above the chosen
			// level. For example, index 3 sends "2" and index 0 sends "-1".
			String hierarchiLevel =String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().
					getSelectedIndex() - 1);

			// コードが無い場合処理中止
			if (Util.isNullOrEmpty(code)) {
				// An empty code ends here with success, which leaves the owner company field
				// disabled.
				return true;
			}

			clearSendValues();
			addSendValues("flag", "findName");
			addSendValues("findType", "T_UPKAICODE");
			addSendValues("code", code);
			addSendValues("kaiCode", loginUserKaiCode);
			addSendValues("optParam1", organizationCode);
			addSendValues("optParam2", hierarchiLevel);

			// On success the name from the "key" entry goes into the notice, and the owner company
			// is enabled and emptied for a fresh entry.
			boolean success = request(FINDNM_SERVLET);
			if (success) {
				Map map = getResult();

				bfield.setNoticeValue(Util.avoidNull(map.get("key")));
				panel.ctrlOwnerCompany.setEditable(true);
				panel.ctrlOwnerCompany.setEnabled(true);
				// クリア
				panel.ctrlOwnerCompany.setValue("");
				panel.ctrlOwnerCompany.setNoticeValue("");
				return true;
			}

			// On failure the error is shown, the name and old text are cleared, focus returns to
			// the field, and false reports the failure.
			errorHandler(panel);
			// 名称第一キー設定
			bfield.setNoticeValue("");
			bfield.clearOldText();
			bfield.requestTextFocus();
			return false;

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
		// An IOException is reported but still yields true.
		return true;
	}

	/**
	 * 権利者企業コードのフォーカス移動処理です。
	 * 
	 * @param bfield 権利者企業コード
	 * @return boolean(false:処理が失敗、true:処理が成功)
	 */
	protected boolean doOwnerCompanyLostFocus(TButtonField bfield) {

		try {
			// 名称クリア
			bfield.setNoticeValue("");

			String code = bfield.getValue();

			String loginUserKaiCode = getLoginUserCompanyCode();
			String organizationCode = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString();
			// Unlike the upper lookup, the level index is sent as is, and the upper company code
			// is sent as a third parameter to narrow the search.
			String hierarchiLevel = String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().
					getSelectedIndex());
			String upperCompanyCode = panel.ctrlUpperCompany.getValue();
			
			// コードが無い場合処理中止
			if (Util.isNullOrEmpty(code)) {
				// An empty code is accepted without a lookup.
				return true;
			}

			clearSendValues();
			addSendValues("flag", "findName");
			addSendValues("findType", "T_CURKAICODE");
			addSendValues("code", code);
			addSendValues("kaiCode", loginUserKaiCode);
			addSendValues("optParam1", organizationCode);
			addSendValues("optParam2", hierarchiLevel);
			addSendValues("optParam3", upperCompanyCode);

			boolean success = request(FINDNM_SERVLET);
			if (success) {
				Map map = getResult();

				bfield.setNoticeValue(Util.avoidNull(map.get("key")));
				return true;
			}

			// Same failure handling as the upper company lookup: clear, refocus and return false.
			errorHandler(panel);
			// 名称第一キー設定
			bfield.setNoticeValue("");
			bfield.clearOldText();
			bfield.requestTextFocus();
			return false;

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
		return true;
	}

	/**
	 * 上位組織コードのボタンクリックイベントです。
	 * 
	 * @param bfield 上位組織コード
	 */
	protected void doUpperCompanyClick(TButtonField bfield) {

		try {

			String findType = "T_UPKAICODE";
			String kaiCode = getLoginUserCompanyCode();
			String optParam1 = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString();
			// Same one-level-up index as doUpperCompanyLostFocus, so the dialog and the typed
			// lookup search the same set.
			String optParam2 = String
					.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex() - 1);// 自分より上位の会社コードを検索するため1階層上

			CodeNameRefDisplayDialogCtrl dialog = new CodeNameRefDisplayDialogCtrl(panel.getParentFrame(), findType,
				kaiCode, optParam1, optParam2, "");

			dialog.show(true);

			// Only a settled dialog changes anything. info[0] is the code and info[1] the name.
			// The owner field is then opened and emptied, just as on a typed upper company.
			if (dialog.isSettle()) {
				String[] info = dialog.getSelectedInfo();

				// コードをセット
				bfield.setValue(info[0]);

				// 名称
				bfield.setNoticeValue(info[1]);
				// 権利者企業コード
				panel.ctrlOwnerCompany.setEditable(true);
				panel.ctrlOwnerCompany.setEnabled(true);
				panel.ctrlOwnerCompany.setValue("");
				panel.ctrlOwnerCompany.setNoticeValue("");

				return;
			}
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 権利者企業コードのボタンクリックイベントです。
	 * 
	 * @param bfield 権利者企業コード
	 */
	protected void doOwnerCompanyClick(TButtonField bfield) {

		try {

			String findType = "T_CURKAICODE";
			String kaiCode = getLoginUserCompanyCode();
			String optParam1 = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString();
			String optParam2 = String
					.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex());
			// The upper company value limits the owner choices, matching doOwnerCompanyLostFocus.
			String optParam3 = panel.ctrlUpperCompany.getValue();

			CodeNameRefDisplayDialogCtrl dialog = new CodeNameRefDisplayDialogCtrl(panel.getParentFrame(), findType,
				kaiCode, optParam1, optParam2, optParam3);

			dialog.show(true);

			if (dialog.isSettle()) {
				String[] info = dialog.getSelectedInfo();

				// コードをセット
				bfield.setValue(info[0]);

				// 名称
				bfield.setNoticeValue(info[1]);

				return;
			}
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 実行メソッドです。
	 */
	protected void find() {
		// Order is validate, confirm, wait cursor, search, then an empty-result message.
		try {

			// 入力チェック
			if (!checkPanel()) {
				return;
			}

			// 実行確認メッセージ表示します。
			if (!showConfirmMessage(panel, "Q00011")) {
				return;
			}

			// 処理中はカーソルを砂時計にする
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			// 検索ボタンのフォーカス
			panel.btnSearch.grabFocus();
			// reflesh rebuilds the grid, and the row count below is read from what it set.
			reflesh();

			// No rows leads to the W00100 message.
			if (panel.ssJournal.getDataSource().getNumRows() == 0) {
				super.showMessage(panel, "W00100");
				return;
			}

		} catch (IOException e) {
			// On either exception the list output button is disabled before the error is reported.
			lockBtn(false);
			errorHandler(panel.getParentFrame(), e, "E00009");
		} catch (ParseException e) {
			lockBtn(false);
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * @param boo 一覧出力ボタンを有効にするか
	 */
	private void lockBtn(boolean boo) {
		// 一覧出力ボタン
		panel.btnListOutput.setEnabled(boo);
	}

	/**
	 * <br>
	 * [機  能] 組織コードコンボボックスです。
	 * 表示階層レベルを参照する。
	 * <br>
	 */
	public boolean changeOrgCode() {
		try {
			// 選択した組織コード
			String orgCode = (String) panel.ctrlOrganizationCode.getComboBox().getSelectedItem();

			// 組織コードの表示階層レベル
			OrganizationInfo orgInfo = InformationUtil.getOrganizationInfo("00", orgCode);

			// intLevel keeps the display level of the chosen organization.
			intLevel = orgInfo.getDisplayLevel();

			// 階層レベルが選択した行より大きければ値を変更
			if (panel.ctrlHierarchicalLevel.getComboBox().getItemCount() > intLevel) {
				// The level is moved only when the combo holds more items than intLevel. For
				// example, intLevel 3 with ten items selects index 3 and then resets the company
				// fields through changeHierarchicalLevel. A level at or beyond the item count
				// leaves the selection as it is.
				panel.ctrlHierarchicalLevel.getComboBox().setSelectedIndex(intLevel);
				changeHierarchicalLevel();
			}
			return true;
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e);
			// Any lookup failure is reported, and false is returned.
			return false;
		}
	}

	/**
	 * 組織コードコンボに値を設定します。
	 */
	protected void initOrganizationCode() {

		try {

			String loginUserKaiCode = this.getLoginUserCompanyCode();

			clearSendValues();
			addSendValues("flag", "initOrganizationCode");
			addSendValues("loginUserKaiCode", loginUserKaiCode);
			addSendValues("prgID", PROGRAM_ID);

			// The login company code and program ID are sent so the servlet can choose the
			// organizations offered.
			boolean rt = super.request(TARGET_SERVLET);
			if (!rt) {
				errorHandler(panel);
				return;
			}

			// The result is a list of rows. setOrganizationCode shows the second value of each
			// row.
			setOrganizationCode(getResultList());

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}
    
    /**
     * 階層レベルコンボに値を設定します。
     */
	protected void initHierarchicalLevel() {
        // Ten fixed labels. The selected index itself is what gets sent as the level, so index 0
        // is the top level that changeHierarchicalLevel treats specially.
        String[] value = new String[10];
        value[0] = getWord("C00722");
        value[1] = getWord("C01751");
        value[2] = getWord("C01752");
        value[3] = getWord("C01753");
        value[4] = getWord("C01754");
        value[5] = getWord("C01755");
        value[6] = getWord("C01756");
        value[7] = getWord("C01757");
        value[8] = getWord("C01758");
        value[9] = getWord("C01759");
		setHierarchicalLevel(value);
	}

    /**
     * 組織コードコンボの値を選択　→　上位組織コード、権利者企業コードをクリアします。
     */
     protected void changeOrganizationCode() {
    	// The level is reset to the first item when the combo has any. Both company fields are
    	// then emptied, but their enabled state is left as it was.
    	if (panel.ctrlHierarchicalLevel.getComboBox().getItemCount() > 0) {
    		panel.ctrlHierarchicalLevel.getComboBox().setSelectedIndex(0);
        }
		// 上位組織コード
		panel.ctrlUpperCompany.setValue("");
		panel.ctrlUpperCompany.setNoticeValue("");
		// 権利者企業コード
		panel.ctrlOwnerCompany.setValue("");
		panel.ctrlOwnerCompany.setNoticeValue("");
	}

    /**
     * 階層レベルコンボの値を選択します。
     */
    protected void changeHierarchicalLevel() {
		// 上位組織コード
		panel.ctrlUpperCompany.setValue("");
		panel.ctrlUpperCompany.setNoticeValue("");
		// 権利者企業コード
		panel.ctrlOwnerCompany.setValue("");
		panel.ctrlOwnerCompany.setNoticeValue("");
		// もし一階層（連結）だったら
		if (panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex() == 0) {
			panel.ctrlUpperCompany.setEditable(false);
			panel.ctrlUpperCompany.setEnabled(false);
            // 権利者企業コード
			panel.ctrlOwnerCompany.setEditable(true);
			panel.ctrlOwnerCompany.setEnabled(true);
		} else {
			panel.ctrlUpperCompany.setEditable(true);
			panel.ctrlUpperCompany.setEnabled(true);
            // 権利者企業コード
			panel.ctrlOwnerCompany.setEditable(false);
			panel.ctrlOwnerCompany.setEnabled(false);
		}
	}

	/**
	 * <br>[機  能]EXCEL出力
	 */
	void outptExcel() {
		try {

			// Here confirmation comes before validation, the reverse of find.
			if (!super.showConfirmMessage(panel, "Q00011")) {
				return;
			}

			// 入力チェック
			if (!checkPanel()) {
				return;
			}

			// 処理中はカーソルを砂時計にする
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			// 一覧出力ボタンのフォーカス
			panel.btnListOutput.grabFocus();

			// 検索実行
			if (!reflesh()) {
				return;
			}

			// データなし
			if (panel.ssJournal.getDataSource().getNumRows() == 0) {
				super.showMessage(panel, "W00100");
				return;
			}

			// 支払年月
			Date paymentDate = panel.dtYears.getValue();
			// 会社コード
			String loginUserKaiCode = getLoginUserCompanyCode();
			// 組織コード
			String organizationCode = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString();
			// 階層レベル
			String hierarchiLevel = String
					.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex());

			// 下位組織
			String subordinateCompany = "0";
			// "1" when rdoExclude is selected, else "0". reflesh builds the same flag from
			// rdoInclude instead, and the two agree when exactly one radio is selected.
			if (panel.rdoExclude.isSelected()) {
				subordinateCompany = "1";
			}

			// 上位組織コード
			String upperCompany = panel.ctrlUpperCompany.getValue().trim();

			// 権利者企業コード
			String ownerCompany = panel.ctrlOwnerCompany.getValue().trim();

			// ユーザID
			String loginUserID = this.getLoginUserID();
			// The month from dtYears becomes the start and end date strings sent below.
			String arr[] = aMonthIntervalDay(DateUtil.toYMString(paymentDate));

			Map<String, Object> mapUrl = new HashMap<String, Object>();

			mapUrl.put("flag", "excel");

			mapUrl.put("loginUserKaiCode", loginUserKaiCode);
			mapUrl.put("organizationCode", organizationCode);
			mapUrl.put("hierarchiLevel", hierarchiLevel);
			mapUrl.put("subordinateCompany", subordinateCompany);
			mapUrl.put("upperCompany", upperCompany);
			mapUrl.put("ownerCompany", ownerCompany);
			mapUrl.put("paymentStartDate", arr[0]);
			mapUrl.put("paymentEndDate", arr[1]);
			mapUrl.put("prgID", PROGRAM_ID);
			mapUrl.put("usrID", loginUserID);

			// The map goes to the same servlet with flag "excel" through the download helper.
			super.download(panel, TARGET_SERVLET, mapUrl);

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 組織コードコンボに値を設定します。
	 * @param list
	 */
	private void setOrganizationCode(List list) {
		// The combo is emptied first so that repeated calls don't pile up items.
		panel.ctrlOrganizationCode.getComboBox().removeAllItems();
		for (int i = 0; i < list.size(); i++) {
			// Each element is itself a List, and index 1 holds the text shown.
			panel.ctrlOrganizationCode.getComboBox().addItem(((List) list.get(i)).get(1).toString());
		}
	}
	/**
	 * 階層レベルコンボに値を設定します。
	 * @param value
	 */
    private void setHierarchicalLevel(String[] value) {
		panel.ctrlHierarchicalLevel.getComboBox().removeAllItems();
		for (int i = 0; i < value.length; i++) {
			panel.ctrlHierarchicalLevel.getComboBox().addItem(value[i]);
		}
	}
    
	/**
	 * データの取得
	 */
	private boolean reflesh() throws IOException, ParseException {

		// 支払年月
		Date paymentDate = panel.dtYears.getValue();
		// 会社コード
		String loginUserKaiCode = getLoginUserCompanyCode();
		// 組織コード
		String organizationCode = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString();
		// 階層レベル
		String hierarchiLevel = String
				.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex());

		// 下位組織
		String subordinateCompany = "1";
		// "0" when rdoInclude is selected, otherwise "1".
		if (panel.rdoInclude.isSelected()) {
			subordinateCompany = "0";
		}

		// 上位組織コード
		String upperCompany = panel.ctrlUpperCompany.getValue().trim();

		// 権利者企業コード
		String ownerCompany = panel.ctrlOwnerCompany.getValue().trim();

		// ユーザID
		String loginUserID = this.getLoginUserID();

		// サーブレットのリクエスト
		clearSendValues();
		addSendValues("flag", "find");
		// Converts the chosen month into a start day and an end day through aMonthIntervalDay.
		String arr[] = aMonthIntervalDay(DateUtil.toYMString(paymentDate));
		clearSendValues();
		addSendValues("flag", "find");

		addSendValues("loginUserKaiCode", loginUserKaiCode);
		addSendValues("organizationCode", organizationCode);
		addSendValues("hierarchiLevel", hierarchiLevel);
		addSendValues("subordinateCompany", subordinateCompany);
		addSendValues("upperCompany", upperCompany);
		addSendValues("ownerCompany", ownerCompany);
		addSendValues("paymentStartDate", arr[0]);
		addSendValues("paymentEndDate", arr[1]);
		addSendValues("prgID", PROGRAM_ID);
		addSendValues("usrID", loginUserID);

		// A failed request is reported here, and false tells outptExcel to stop.
		boolean rt = super.request(TARGET_SERVLET);
		if (!rt) {
			errorHandler(panel);
			return false;
		}

		// 行
		Vector cells = new Vector();

		// Each record's values are read strictly in order with next(). The sequence below must
		// match the servlet's column order, and a shorter record throws NoSuchElementException.
		Iterator recordIte = super.getResultList().iterator();
		String strRateStartDate;
		String strRateEndDate;
		String days;
		String strValue;
		String strCommitStartDate;
		String strCommitEndDate;
		String commitDays;

		for (int row = 0; recordIte.hasNext(); row++) {
			// Each record becomes a Vector with 26 slots, indices 0 to 25, in grid column order.
			Iterator dataIte = ((List) recordIte.next()).iterator();

			// 横
			Vector colum = new Vector();
			// 各セルオブジェクトを保持
			colum.setSize(26);

			// 支払日
			String strPaymentDate = (String) dataIte.next();
			// Values of at least ten characters keep only their first ten, the date part, and are
			// reparsed and reformatted through DateUtil. Shorter or empty values show blank.
			if (!Util.avoidNull(strPaymentDate).equals("") && strPaymentDate.length() >= 10) {
				// 時分秒の表示形式を修正
				strPaymentDate = strPaymentDate.substring(0, 10);
				colum.set(0, DateUtil.toYMDString(DateUtil.toYMDDate(strPaymentDate)));
			} else {
				colum.set(0, "");
			}

			// 候補区分
			colum.set(1, (String) dataIte.next());
			// 権利者
			colum.set(2, (String) dataIte.next());
			// 回収方法
			colum.set(3, (String) dataIte.next());
			// 決済会社コード
			colum.set(4, (String) dataIte.next());
			// 決済会社名称
			colum.set(5, (String) dataIte.next());
			// 金融對象数量
			String strValue1 = (String) dataIte.next();
			// The quantity always uses the USD digit count with commas, whatever the row's
			// currency.
			colum.set(6, toSpreadData(strValue1, this.usdDigit));

			// 月次決済残高
			String dblValue1 = (String) dataIte.next();
			// The balance always uses the yen digit count.
			colum.set(7, toSpreadData(dblValue1, this.jpyDigit));

			// 對象支払金額
			String strRepayment = (String) dataIte.next();
			// 当月金融支払元金
			colum.set(8, strRepayment);

			// 当月金融支払レート
			String strRepaymentRate = (String) dataIte.next();
			// Cells 8 and 9 hold raw strings for now and are reformatted once the transaction
			// currency is read.
			colum.set(9, strRepaymentRate);

			// 当月金融支払元金
			String dblValue2 = (String) dataIte.next();
			// Six decimals, no commas.
			colum.set(10, toSpreadDataNonComma(dblValue2, 6));

			// 入金日
			strRateStartDate = (String) dataIte.next();
			if (!Util.avoidNull(strRateStartDate).equals("") && strRateStartDate.length() >= 10) {
				// 時分秒の表示形式を修正
				strRateStartDate = strRateStartDate.substring(0, 10);
				colum.set(11, DateUtil.toYMDString(DateUtil.toYMDDate(strRateStartDate)));
			} else {
				colum.set(11, "");
			}

			// 入金日
			strRateEndDate = (String) dataIte.next();
			if (!Util.avoidNull(strRateEndDate).equals("") && strRateEndDate.length() >= 10) {
				// 時分秒の表示形式を修正
				strRateEndDate = strRateEndDate.substring(0, 10);
				colum.set(12, DateUtil.toYMDString(DateUtil.toYMDDate(strRateEndDate)));
			} else {
				colum.set(12, "");
			}

			// 日数
			days = (String) dataIte.next();
			// The day count is recomputed from the trimmed start and end dates, so the value read
			// from the record only advances the iterator. If either date is empty the cell gets
			// null.
			days = towDateIntervalDays(strRateStartDate, strRateEndDate);
			colum.set(13, days);

			// 入金金額
			String dblExport = (String) dataIte.next();
    		// Raw for now; reformatted with the transaction currency.
    		colum.set(14, dblExport);

			// 当月專用名称マスター企業に発生のキャラジ費用残高
			String dblValue4 = (String) dataIte.next();
			// Raw for now; reformatted by the charge currency later.
			colum.set(15, dblValue4);

			// 当月專用名称マスター企業に発生した委託手数料残高
			String dblValue5 = (String) dataIte.next();
			// Raw for now; reformatted by the commission currency later.
			colum.set(16, dblValue5);

			// 対象外金額
			String dblValue6 = (String) dataIte.next();
			// Two decimals, no commas.
			colum.set(17, toSpreadDataNonComma(dblValue6, 2));

			// 入金日
			strCommitStartDate = (String) dataIte.next();
			if (!Util.avoidNull(strCommitStartDate).equals("") && strCommitStartDate.length() >= 10) {
				// 時分秒の表示形式を修正
				strCommitStartDate = strCommitStartDate.substring(0, 10);
				colum.set(18, DateUtil.toYMDString(DateUtil.toYMDDate(strCommitStartDate)));
			} else {
				colum.set(18, "");
			}

			// 入金日
			strCommitEndDate = (String) dataIte.next();
			if (!Util.avoidNull(strCommitEndDate).equals("") && strCommitEndDate.length() >= 10) {
				// 時分秒の表示形式を修正
				strCommitEndDate = strCommitEndDate.substring(0, 10);
				colum.set(19, DateUtil.toYMDString(DateUtil.toYMDDate(strCommitEndDate)));
			} else {
				colum.set(19, "");
			}

			// 日数
			commitDays = (String) dataIte.next();
			// Same recomputation as column 13, using the second pair of dates.
			commitDays = towDateIntervalDays(strCommitStartDate, strCommitEndDate);
			colum.set(20, commitDays);

			// 引合番号
			colum.set(21, (String) dataIte.next());
			// 引合番号
			colum.set(22, (String) dataIte.next());
			// 明細備考
			String strMeisai = (String) dataIte.next();			
			colum.set(23, strMeisai);
			// 決済日换算比率
			strValue = (String) dataIte.next();
			colum.set(24, strValue);

			// 取引通貨コード
			String strSiCur = (String) dataIte.next();
			// "USD" selects usdDigit for cells 8, 9 and 14. Any other value, including null,
			// selects jpyDigit.
			if ("USD".equals(strSiCur)) {
				colum.set(8 , toSpreadData(strRepayment, this.usdDigit));
				colum.set(9 , toSpreadData(strRepaymentRate, this.usdDigit));
				colum.set(14, toSpreadData(dblExport, this.usdDigit));
			} else {
				  colum.set(8 , toSpreadData(strRepayment, this.jpyDigit));
				  colum.set(9 , toSpreadData(strRepaymentRate, this.jpyDigit));
				  colum.set(14, toSpreadData(dblExport, this.jpyDigit));
			}

			// 取引桁数
			String strSiCurKETA = (String) dataIte.next();
			// Cell 25 is written four times in this loop, and only the last value, strKblNo, stays
			// in the row.
			colum.set(25, strSiCurKETA);

			// 委託手数料通貨コード
			String strCOMMIcUR = (String) dataIte.next();
			// The commission currency alone decides the decimals of cell 16.
			if ("USD".equals(strCOMMIcUR)) {
				colum.set(16, toSpreadData(dblValue5, this.usdDigit));
			} else {
				  colum.set(16, toSpreadData(dblValue5, this.jpyDigit));
			}

			// 委託手数料桁数
			String strCOMMIKETA = (String) dataIte.next();
			colum.set(25, strCOMMIKETA);

			// キャラジ費用取引通貨
			String strMANAGEcUR = (String) dataIte.next();
			// The charge currency alone decides the decimals of cell 15.
			if ("USD".equals(strMANAGEcUR)) {
				colum.set(15, toSpreadData(dblValue4, this.usdDigit));
			} else {
				colum.set(15, toSpreadData(dblValue4, this.jpyDigit));
			}

			// キャラジ費用桁数
			String strMANAGEKETA = (String) dataIte.next();
			colum.set(25, strMANAGEKETA);

			// 番号
			String strKblNo = (String) dataIte.next();
			colum.set(25, strKblNo);

			// row always equals the current size, so this appends.
			cells.add(row, colum);

		}
		// Hands all rows to the data source and the grid.
		setDataList(cells);

		// セル選択クリア
		panel.ssJournal.clearSelectedCells();
		// カレントセル設定
		panel.ssJournal.setCurrentCell(0, -997);

		// Reached only after a successful request, even when there are no rows.
		return true;
	}

	/**
	 * カンマ付きでスプレッド表示用に整える
	 *
	 * @param data
	 * @param digit
	 * @return String
	 */
	private String toSpreadData(String data, int digit) {

		// Formats with thousands separators.
		return toSpreadData(data, digit, true);
	}

	/**
	 * カンマなしでスプレッド表示用に整える
	 *
	 * @param data
	 * @param digit
	 * @return String
	 */
	private String toSpreadDataNonComma(String data, int digit) {

		// Formats without separators.
		return toSpreadData(data, digit, false);
	}

	/**
	 * スプレッドに値をセット用に整える
	 *
	 * @param data
	 * @param digit
	 * @return String
	 */
	private String toSpreadData(String data, int digit, boolean hasCommma) {

		// Null or empty gives "". A numeric string is formatted to digit decimals. Anything else
		// is returned unchanged.
		if (Util.isNullOrEmpty(data)) {
			return "";
		}

		if (Util.isNumber(data)) {
			return hasCommma ? NumberFormatUtil.formatNumber(data, digit) : NumberFormatUtil
				.formatNumberNonComma(data, digit);

		} else {
			return data;
		}

	}

	/**
	 * スプレッドに値を設定します。
	 * <code>List</code> に値を格納します。
	 *
	 * @param cells データ行数
	 */
	public void setDataList(Vector cells) {
		// Cells are set before the row count so the data source sizes to the new rows.
		panel.ds.setCells(cells);
		panel.ds.setNumRows(cells.size());
		Vector vecTemp = null;
		String strTemp = null;

		// Column 1 codes "01" and "02" are replaced by localized words, and any other code is
		// shown as stored.
		for (int i = 0; i < cells.size(); i++) {
			vecTemp = (Vector) cells.get(i);
			strTemp = (String) vecTemp.get(1);
			if (strTemp.equals("01")) {
				panel.ds.setCell(i, 1, getWord("C01364"));
			}
			if (strTemp.equals("02")) {
				panel.ds.setCell(i, 1, getWord("C01470"));
			}
		}
		// スプレッドにセット
		panel.ssJournal.setDataSource(panel.ds);
		// カレント位置設定
		panel.ssJournal.setRowSelection(0, 0);
		// Selects and focuses the first cell of the refreshed grid.
		panel.ssJournal.setCurrentCell(0, 0);
	}

	/**
	 * 入力チェック
	 * @return boolean 入力チェック結果
	 */
	boolean checkPanel() {

		// 支払い年月
	    if (Util.isNullOrEmpty(panel.dtYears.getValue())) {
	        // Checks run in order: month, organization, level. The first empty one shows I00002
	        // with the field's label word, focuses that field and stops.
	        super.showMessage(panel, "I00002", new Object[] { "C00425" });
	        panel.dtYears.requestFocus();
	        return false;
	    }

		// 組織コード
		if (Util.isNullOrEmpty(panel.ctrlOrganizationCode.getComboBox()
			.getSelectedItem())) {
			super.showMessage(panel, "I00002", new Object[] { "C00335" });
			panel.ctrlOrganizationCode.getComboBox().requestFocus();
			return false;
		}

		// 階層レベル
		if (Util.isNullOrEmpty(panel.ctrlHierarchicalLevel.getComboBox()
			.getSelectedItem())) {
			super.showMessage(panel, "I00002", new Object[] { "C00060"});
			panel.ctrlHierarchicalLevel.getComboBox().requestFocus();
			return false;
		}

		// All three inputs are present.
		return true;
	}

	/**
	 * 画面の初期化を行います。
	 */
	void init() {

		// 支払年月
		panel.dtYears.requestFocus();
	}
	/**
	 * 开始日期和结束日期间隔天数
	 * @param strRateStartDate
	 * @param strRateEndDate
	 * @return 间隔天数（无法计算时为null）
	 */
	private String towDateIntervalDays(String strRateStartDate, String strRateEndDate) {
			
		String days = null;
		
		try {
			
			// Both dates must be non-empty. Otherwise null is returned.
			if (!Util.isNullOrEmpty(strRateStartDate) && !Util.isNullOrEmpty(strRateEndDate)) {
				Date dateStartDate = DateUtil.toYMDDate(strRateStartDate);
				Date dateEndDate = DateUtil.toYMDDate(strRateEndDate);
	
				// The millisecond difference is divided by 86,400,000 and truncated toward zero.
				// Dates three days apart give "3", and an end before the start gives a negative
				// count.
				long ldays = (dateEndDate.getTime() - dateStartDate.getTime()) / (24 * 60 * 60 * 1000);

				days = String.valueOf(ldays);
			}
		} catch (Exception e) {
			// Any parse failure yields null rather than a count.
			days = null;
		}
		return days;
	}
	/**
	 *根据查询条件取得该月的第一天和下个月的第一天
	 * @param searchDate
	 * @return 开始日期和结束日期（出错时为null）
	 */
	protected String[] aMonthIntervalDay(String searchDate) {
		
		String[] arr = new String[2];
		try {
			// Expects a "yyyy/MM" prefix of at least seven characters. A shorter or empty input
			// returns an array of two nulls.
			if (!Util.isNullOrEmpty(searchDate) && searchDate.length() >= 7) {
				String monthStartDate = searchDate + "/01";
				arr[0] = monthStartDate;
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
				Date date = sdf.parse(monthStartDate);
				Calendar calendar = new GregorianCalendar();
				calendar.setTimeInMillis(date.getTime()); 

				String year = searchDate.substring(0, 4);
				String month = searchDate.substring(5, 7);
				// getActualMaximum gives the month's length. For a leap-year February it is 29, so
				// the end date is day 29.
				int monthEndDay = calendar.getActualMaximum(Calendar.DATE);
				Date monthEndDate = sdf.parse(year + "/" + month + "/" + monthEndDay);
				// Adding one day of milliseconds turns the last day into the first day of the next
				// month. A leap-year February therefore ends on March 1.
				long time = monthEndDate.getTime() + 60 * 60 * 24 * 1000;  
				Date date1 = new Date(time);
				arr[1] = sdf.format(date1);
			}
		} catch (Exception e) {
			// Any parse failure returns null instead of a partly filled array.
			arr = null;
		}
		return arr;
	}
}
