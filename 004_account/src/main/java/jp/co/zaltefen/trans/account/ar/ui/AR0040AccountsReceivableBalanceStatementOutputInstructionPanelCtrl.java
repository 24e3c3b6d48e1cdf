/*
 * Drives a screen that fetches accounts receivable detail rows from a servlet, shows them in a
 * 23-column spreadsheet, and can print, preview or export them to Excel. Every button handler asks
 * for confirmation and then calls executeSearch. That method has transferServer send the filters
 * taken from the panel, and getOutPutData and setDataList reshape the returned rows for display.
 * The prgID field is shared state: outPutPageChanged switches it between AR0040 and AR5020, and
 * its value goes into every request and picks the print report type. Preview and Excel run a
 * search first and only download when it returned rows, while print first fetches header data with
 * a separate "head" request.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import com.klg.jclass.table.TableDataModel;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import jp.co.zaltefen.trans.account.ar.report.AccountsReceivableDtReportLogic;
import jp.co.zaltefen.trans.account.common.ui.ARDrillDownDialogCtrl;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 売掛残高明細書出力指示画面の制御クラス
 */
public class AR0040AccountsReceivableBalanceStatementOutputInstructionPanelCtrl extends TPanelCtrlBase {

	/** プログラムID */
	private static final String PROGRAM_ID = "AR0040";

	/** プログラムID(AR5020) */
	private static final String PROGRAM_AR5020 = "AR5020";

	/** サーブレット */
	private static final String TARGET_SERVLET = "AR0040AccountsReceivableDtlServlet";

	/** 名称参照サーブレット */
	private static final String FINDNM_SERVLET = "ARCodeRefServlet";

	/** プログラムコード保持用 */
	private String prgID = PROGRAM_ID;

	/** 画面 */
	protected AR0040AccountsReceivableBalanceStatementOutputInstructionPanel panel;

	/** 科目名の文字列 */
	private String strKmkName = "";

	/** 通過単位小数点桁 */
	private int baseDigit = 0;

	/**
	 * コンストラクタ
	 */
	public AR0040AccountsReceivableBalanceStatementOutputInstructionPanelCtrl() {
		// The panel must exist before doInit runs, because doInit writes to its fields; prgID
		// falls back to PROGRAM_ID when the program info has an empty program code.
		try {
			panel = new AR0040AccountsReceivableBalanceStatementOutputInstructionPanel(this);
			prgID = Util.isNullOrEmpty(super.getProgramInfo().getProgramCode()) ? PROGRAM_ID : super.getProgramInfo()
					.getProgramCode();
			doInit();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010");
		}
	}

	/**
	 * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 画面の初期処理
	 */
	public void doInit() {
		try {
			// 通過単位小数点桁を取得
			TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();
			// Cached here because getOutPutData formats every base-currency amount column with
			// this digit count, while foreign amounts use each row's own digit.
			baseDigit = compInfo.getBaseCurrencyDigit();
			// 科目名取得
			strKmkName = compInfo.getItemName();
			// ラジオグループ「科目別」用の名称の設定
			panel.rdoItem.setText(strKmkName);
			// 対象適用日の初期値　現在日付セット
			panel.dtObjectAppropriateDate.setValue(Util.getCurrentDate());
			// ドリルダウンボタンの無効化
			panel.btnDrilldown.setEnabled(false);
			// 科目補助参照ボタンの設定を初期化
			panel.ctrlItem.getInputParameter().setArItemCtrlDivision("01");
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * リクエストのパラメータセット
	 * @param argFlag
	 */
	private void setupSendValues(String argFlag) {
		// 処理フラグのセット
		super.addSendValues("FLAG", argFlag);
		// 会社コードのセット
		super.addSendValues("KaiCode", TClientLoginInfo.getInstance().getCompanyCode());
		// ユーザIDのセット
		super.addSendValues("UserID", TClientLoginInfo.getInstance().getUserCode());
		// プログラムIDのセット
		super.addSendValues("PrgID", prgID);
	}

	/**
	 * 「検索」ボタン押下時のメソッド
	 */
	public void doSearch() {
		try {
			// 確認メッセージ
			if (!super.showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}
			// 検索処理
			executeSearch();
		} catch (Exception e) {
			super.errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * ドリルダウンをポップアップする
	 */
	public void drillDownPopUp() {
		try {
			// 会社コードの取得
			String strKaiCode = TClientLoginInfo.getInstance().getCompanyCode();
			// 伝票日
			TableDataModel tdm = panel.ssJournal.getDataSource();
			// The drilldown button is enabled only after a search returned rows, so the current
			// row points at real data.
			int nIndex = panel.ssJournal.getCurrentRow();
			// Column 7 holds the slip date and column 8 the slip number, as getOutPutData builds
			// them; a date that cannot be parsed raises ParseException, reported with E00009.
			String strDenDate = Util.avoidNull(tdm.getTableDataItem(nIndex, 7));
			Date denDate = DateUtil.toYMDDate(strDenDate);
			// 伝票番号
			String strDenNo = Util.avoidNull(tdm.getTableDataItem(nIndex, 8));

			// AR伝票赤黒明細照会の呼び出し
			ARDrillDownDialogCtrl dialog = new ARDrillDownDialogCtrl(panel.getParentFrame(), strKaiCode, denDate, strDenNo);
			dialog.show();
		} catch (ParseException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 印刷ボタン押下時のメソッド
	 */
	public void doPrint() {
		try {
			// 確認メッセージ
			if (!super.showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			// ヘッダー部分のデータをサーバから取得
			Map<String, Object> mapHeadData = getHeadData();

			// 明細部分のデータ
			List recordIte = executeSearch();

			// ログイン言語
			String lang = TClientLoginInfo.getInstance().getUserLanguage();

			// プログラムIDの判断
			int type = -1;
			// AR0040 selects the detail report layout; AR5020, set by outPutPageChanged, or any
			// other program code from program info selects the list layout.
			if (PROGRAM_ID.equals(prgID)) {
				type = AccountsReceivableDtReportLogic.TYPE_TABLE_DT;
			} else {
				type = AccountsReceivableDtReportLogic.TYPE_TABLE_LIST;
			}

			// 印刷処理を呼び出す
			AccountsReceivableDtReportLogic report = new AccountsReceivableDtReportLogic(lang, type);
			report.print(mapHeadData, recordIte);
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * プレビューボタン押下時のメソッド
	 */
	public void doPreview() {
		try {
			// 確認メッセージ
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			// Re-running the search keeps the grid in line with what is previewed; an empty result
			// has already shown W00100 inside executeSearch.
			List recordData = executeSearch();

			// "preview" is one of the two flags that transferServer routes through download rather
			// than request.
			if (!recordData.isEmpty()) {
				// サーバからデータ取得
				transferServer("preview");
			}
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * 帳票出力(Excel)ボタン押下時のメソッド
	 */
	public void doExcel() {
		try {
			// 確認メッセージ
			if (!super.showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			// Works like doPreview but sends the "excel" flag, which also takes the download
			// branch.
			List recordData = executeSearch();

			if (!recordData.isEmpty()) {
				// サーバからデータ取得
				transferServer("excel");
			}
		} catch (Exception e) {
			super.errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * 「検索」ボタン押下時のメソッドの実体
	 * 
	 * @return 明細部のデータ
	 * @throws TException
	 * @throws IOException
	 */
	private List executeSearch() throws TException, IOException {
		// サーバからデータ取得
		transferServer("search");

		// 明細部分のデータ
		List recordData = super.getResultList();

		// 明細部分を設定
		if (recordData.isEmpty()) {
			// On an empty result the grid is cleared and the drilldown button disabled. The later
			// setDataList call still runs and rebuilds the empty grid again.
			clearDataList();

			// ドリルダウンボタンを無効化
			panel.btnDrilldown.setEnabled(false);
			showMessage(panel, "W00100");

		} else {
			// ドリルダウンボタンの設定
			panel.btnDrilldown.setEnabled(true);
		}

		setDataList(getOutPutData(recordData));

		// Returns the raw server rows, not the formatted Vector, because doPrint hands these rows
		// straight to the report logic.
		return recordData;
	}

	/**
	 * 伝送条件マスタの画面を呼び出す
	 * @param bfield
	 */
	protected void showTriSearchDialog(TButtonField bfield) {
		try {
			// If the field already holds a code, the dialog is prefilled and searched before it is
			// shown. On settle, element 0 of the returned array becomes the code and element 1 the
			// displayed name. Focus goes back to the text in either case.
			ARRefDialogCtrl dialog = new ARRefDialogCtrl(panel.getParentFrame(), ARRefDialogCtrl.AR_TRI_MST);
			// テキストフィールドの内容を渡す
			if (!Util.isNullOrEmpty(bfield.getValue())) {
				dialog.setCode(String.valueOf(bfield.getValue()));
				dialog.searchData(false);
			}
			dialog.show();
			if (dialog.isSettle()) {
				String[] info = dialog.getCurrencyInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}
			bfield.requestTextFocus();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 伝送条件マスタの名称を取得
	 * @param bfield
	 * @return true:取得OK, false:取得失敗
	 */
	protected boolean setTriName(TButtonField bfield) {
		try {
			// 入力されたコードを取得
			String strFieldCode = bfield.getValue();

			// An empty code counts as success: the name is blanked and no server request is made.
			if (Util.isNullOrEmpty(strFieldCode)) {
				// 何も存在しない場合には枝名用のテキストフィールドに空文字をセット
				bfield.setNoticeValue("");
				return true;
			}

			// サーブレットに送信
			addSendValues("FLAG", "AR_TRI_MST");
			addSendValues("CODE", strFieldCode);
			request(FINDNM_SERVLET);
			// サーブレットよりデータを取得
			Map map = getResult();
			boolean isSuccess = !Util.isNullOrEmpty(map.get("key"));
			if (isSuccess) {
				bfield.setNoticeValue(Util.avoidNull(map.get("key"))); // 名称をセット
			} else {
				// 名称が返ってこない場合(コードが存在しない場合)
				super.showMessage(panel, "W00081", new Object[] { "C00408" });
				bfield.clearOldText();
				// コードを空白にする
				bfield.setNoticeValue("");
				bfield.requestTextFocus();
			}
			return isSuccess;
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e);
		}
		// Reached only after an IOException has been reported, so communication failures also
		// return false.
		return false;
	}

	/**
	 * 出力ページ別の変換処理
	 */
	public void outPutPageChanged() {
		// 「売掛金残高明細」がチェックされている場合
		if (panel.rdoAccountsReceivableBalanceDetail.isSelected()) {
			panel.chkEntry.setEnabled(true);
			panel.chkApprove.setEnabled(true);
			// prgID is what transferServer and getHeadData send as PrgID and what doPrint uses to
			// pick the report type.
			prgID = PROGRAM_ID;
		}
		// ページが変わった場合
		else {
			panel.chkEntry.setEnabled(false);
			panel.chkApprove.setEnabled(false);
			// Any other page disables the entry and approve checkboxes and switches the program ID
			// to AR5020.
			prgID = PROGRAM_AR5020;
		}
	}

	/**
	 * ボタンフィールドの活性制御
	 */
	public void setTButtonFieldEnable(TButtonField tbuttonField, boolean boo) {
		// ボタンの活性制御
		tbuttonField.getButton().setEnabled(boo);
		// テキストフィールドの操作制御
		tbuttonField.getField().setEditable(boo);
		// ボタンの内容をクリア
		tbuttonField.setValue("");
		// Enabling or disabling always clears both the code and the name, so toggling discards
		// whatever was entered.
		tbuttonField.setNoticeValue("");
	}

	/**
	 * 読込モード用チェック
	 * 
	 * @return true:正常
	 */
	public boolean checkNew() {

		// 画面.対象適用日
		if (panel.dtObjectAppropriateDate.getValue() == null) {
			// A missing target date shows W00034 with word C10255, moves focus to the date and
			// returns false.
			super.showMessage(panel, "W00034", new Object[] { "C10255" });
			panel.dtObjectAppropriateDate.requestTextFocus();

			return false;
		}

		return true;
	}

	/**
	 * サーバとの通信処理 検索、帳票出力、プレビュー出力
	 * 
	 * @param argFlag
	 * @throws TException
	 * @throws IOException
	 */
	private void transferServer(String argFlag) throws TException, IOException {

		// 対象適用日
		String strStrDate = DateUtil.toYMDString(panel.dtObjectAppropriateDate.getValue());
		// 組織コード
		String strDpkSsk = panel.ctrlOrganizationUnit.getOrganizationCode();
		// 組織番号
		String strDpkLvl = String.valueOf(panel.ctrlOrganizationUnit.getHierarchicalLevel());
		// 下位部門区分：0は「含む」、1は「含まない」
		String strDownDepKbn = (panel.ctrlOrganizationUnit.getRdoInclude().isSelected()) ? "0" : "1";
		// 上位部門コード
		String strUpDepCode = panel.ctrlOrganizationUnit.getUpperCodeField().getValue();
		// 部門コード
		String strDepCode = panel.ctrlOrganizationUnit.getCodeField().getValue();
		// 伝送条件コード
		String strTriCode = panel.ctrlCustomer.getValue();
		// 科目コード
		String strKmkCode = panel.ctrlItem.getValue();

		// 更新区分
		// 1：登録 2：確認 3：未確認 4：未登録
		String strUpdKbn = null;
		if (panel.chkEntry.isSelected() && panel.chkApprove.isSelected()) {
			// A four-character flag with one position per update class. Entry turns on position 1,
			// approve turns on positions 2 and 3, unchecked positions become "0", and the trailing
			// "4" is sent in every case. For example, only approve checked gives "0234".
			strUpdKbn = "1234";
		} else if (panel.chkEntry.isSelected()) {
			strUpdKbn = "1004";
		} else if (panel.chkApprove.isSelected()) {
			strUpdKbn = "0234";
		} else {
			strUpdKbn = "0004";
		}

		// 順序区分
		// 取引先単位：Tri 科目単位：Kmk
		String strOrderKbn = null;
		// Customer order sends "Tri", otherwise "Kmk". The same radio also decides the column
		// order in getOutPutData and setDataList and the OrderKbn value in getHeadData.
		if (panel.rdoCustomer.isSelected()) {
			strOrderKbn = "Tri";
		} else {
			strOrderKbn = "Kmk";
		}

		// A TreeMap holds the parameter keys in sorted order.
		Map<String, Object> param = new TreeMap<String, Object>();

		// 処理フラグ
		param.put("FLAG", argFlag);
		// 会社コード
		param.put("KaiCode", TClientLoginInfo.getInstance().getCompanyCode());
		// ユーザーID
		param.put("UserID", TClientLoginInfo.getInstance().getUserCode());
		// プログラムID
		param.put("PrgID", prgID);
		// 対象適用日
		param.put("StrDate", strStrDate);
		// 組織コード
		param.put("DpkSsk", strDpkSsk);
		// 組織番号
		param.put("DpkLvl", strDpkLvl);
		// 下位部門区分
		param.put("DownDepKbn", strDownDepKbn);
		// 上位部門コード
		param.put("UpDepCode", strUpDepCode);
		// 部門コード
		param.put("DepCode", strDepCode);
		// 更新区分
		param.put("UpdKbn", strUpdKbn);
		// 伝送条件コード
		param.put("TriCode", strTriCode);
		// 科目コード
		param.put("KmkCode", strKmkCode);
		// 順序区分
		param.put("OrderKbn", strOrderKbn);

		// Only "excel" and "preview" go through download; any other flag, such as "search", is
		// queued as send values and posted with request.
		if (!"excel".equals(argFlag) && !"preview".equals(argFlag)) {
			// 明細設定
			super.addSendValues(param);
			// サーブレットの呼び出し
			if (!request(TARGET_SERVLET)) {
				// A failed request becomes a TException carrying the server's error message, which
				// propagates to the button handler's catch block.
				throw new TException(getErrorMessage());
			}
		} else {
			// 情報を送信し、帳票を取得
			download(panel, TARGET_SERVLET, param);
		}
	}

	/**
	 * 出力される明細のデータを加工
	 * 
	 * @param recordData
	 * @return 出力される明細のデータ
	 */
	private Vector<Vector> getOutPutData(List recordData) {
		// 行データの生成部
		Vector<Vector> cells = new Vector<Vector>();
		// 通貨
		String baseCurCode = TClientLoginInfo.getCompanyInfo().getBaseCurrencyCode();
		// Each server row is a List read by fixed positions and turned into a 23-element display
		// row. Dates at source positions 8 and 12 go through formatDate, and amounts at positions
		// 19 to 26 are formatted as numbers.
		Iterator recordIte = recordData.iterator();
		int row = 0;
		while (recordIte.hasNext()) {
			List dataIte = (List) recordIte.next();
			// add(index, value) is used as an append here: every index equals the current size.
			// Reordering these calls so an index exceeds the size would throw
			// IndexOutOfBoundsException.
			Vector<String> colum = new Vector<String>();

			// The row's currency is compared with the company base currency. Only rows in a
			// different currency get their currency-amount columns 14, 16, 18 and 20 filled;
			// base-currency rows leave them as "".
			String curCode = Util.avoidNull(dataIte.get(18));

			colum.add(0, Util.avoidNull(dataIte.get(4)));// 科目コード
			colum.add(1, Util.avoidNull(dataIte.get(5)));// 科目名称
			// In customer order, columns 2 to 6 are customer code, customer name, branch code,
			// branch name and branch kana. In item order, branch name and kana come first, then
			// customer code, customer name and branch code.
			if (panel.rdoCustomer.isSelected()) {
				colum.add(2, Util.avoidNull(dataIte.get(6)));// 取引先コード
				colum.add(3, Util.avoidNull(dataIte.get(7)));// 取引先名称
				colum.add(4, Util.avoidNull(dataIte.get(27)));// 枝番コード
				colum.add(5, Util.avoidNull(dataIte.get(13)));// 枝名
				colum.add(6, Util.avoidNull(dataIte.get(14)));// 枝名カナ
			} else {
				colum.add(2, Util.avoidNull(dataIte.get(13)));// 枝名
				colum.add(3, Util.avoidNull(dataIte.get(14)));// 枝名カナ
				colum.add(4, Util.avoidNull(dataIte.get(6)));// 取引先コード
				colum.add(5, Util.avoidNull(dataIte.get(7)));// 取引先名称
				colum.add(6, Util.avoidNull(dataIte.get(27)));// 枝番コード
			}

			colum.add(7, formatDate(Util.avoidNull(dataIte.get(8))));// 伝票日付
			colum.add(8, Util.avoidNull(dataIte.get(9)));// 伝票番号
			colum.add(9, Util.avoidNull(dataIte.get(11)));// 伝票摘要
			colum.add(10, Util.avoidNull(dataIte.get(29)));// 明細摘要
			colum.add(11, formatDate(Util.avoidNull(dataIte.get(12))));// 期日
			colum.add(12, Util.avoidNull(dataIte.get(16)));// 入金条件
			colum.add(13, curCode);// 通貨
			// 通貨小数点桁
			int fDigit = Util.avoidNullAsInt(dataIte.get(31));

			// 期首残高通貨額
			double sInKin = 0;
			if (!curCode.equals(baseCurCode)) {
				Object objSInKin = dataIte.get(19);

				// Null or empty becomes 0, and a non-numeric string makes Double.parseDouble throw
				// NumberFormatException to the caller. For example, "1234.5" with a row digit of 2
				// is formatted with two decimals.
				sInKin = Util.isNullOrEmpty(objSInKin) ? 0 : Double.parseDouble(String.valueOf(objSInKin));
				// 通貨小数点桁でセット
				colum.add(14, NumberFormatUtil.formatNumber(sInKin, fDigit));
			} else {
				colum.add(14, "");
			}
			// 期首残高金額
			Object objSKin = dataIte.get(20);
			// Base amounts in columns 15, 17, 19 and 21 are filled for every row and always use
			// baseDigit from doInit, not the row's digit.
			double sKin = Util.isNullOrEmpty(objSKin) ? 0 : Double.parseDouble(String.valueOf(objSKin));
			// 通過小数点桁でセット
			colum.add(15, NumberFormatUtil.formatNumber(sKin, baseDigit));

			// 期中入金通貨額
			double kInKin = 0;
			if (!curCode.equals(baseCurCode)) {
				Object objKInKin = dataIte.get(21);
				kInKin = Util.isNullOrEmpty(objKInKin) ? 0 : Double.parseDouble(String.valueOf(objKInKin));
				// 通貨小数点桁でセット
				colum.add(16, NumberFormatUtil.formatNumber(kInKin, fDigit));
			} else {
				colum.add(16, "");
			}
			// 期中入金金額
			Object objKKin = dataIte.get(22);
			double kKin = Util.isNullOrEmpty(objKKin) ? 0 : Double.parseDouble(String.valueOf(objKKin));
			// 通過小数点桁でセット
			colum.add(17, NumberFormatUtil.formatNumber(kKin, baseDigit));

			// 入金額通貨金額
			double inKin = 0;
			if (!curCode.equals(baseCurCode)) {
				Object objInKin = dataIte.get(23);
				inKin = Util.isNullOrEmpty(objInKin) ? 0 : Double.parseDouble(String.valueOf(objInKin));
				// 通貨小数点桁でセット
				colum.add(18, NumberFormatUtil.formatNumber(inKin, fDigit));
			} else {
				colum.add(18, "");
			}
			// 入金金額
			Object objKin = dataIte.get(24);
			double kin = Util.isNullOrEmpty(objKin) ? 0 : Double.parseDouble(String.valueOf(objKin));
			// 通過小数点桁でセット
			colum.add(19, NumberFormatUtil.formatNumber(kin, baseDigit));

			// 残高通貨通貨額
			double yanIn = 0;
			if (!curCode.equals(baseCurCode)) {
				Object objYanIn = dataIte.get(25);
				yanIn = Util.isNullOrEmpty(objYanIn) ? 0 : Double.parseDouble(String.valueOf(objYanIn));
				// 通貨小数点桁でセット
				colum.add(20, NumberFormatUtil.formatNumber(yanIn, fDigit));
			} else {
				colum.add(20, "");
			}
			// 残高金額
			Object objYan = dataIte.get(26);
			double yan = Util.isNullOrEmpty(objYan) ? 0 : Double.parseDouble(String.valueOf(objYan));
			// 通過小数点桁でセット
			colum.add(21, NumberFormatUtil.formatNumber(yan, baseDigit));
			// 決済処理区分
			colum.add(22, Util.avoidNull(dataIte.get(30)));

			// row starts at 0 and is incremented after each add, so it always equals cells.size().
			cells.add(row, colum);
			row++;
		}

		return cells;
	}

	/**
	 * ヘッダー用データをセット
	 * @return Map
	 * @throws IOException
	 */
	private Map<String, Object> getHeadData() throws IOException {

		// Sends only FLAG "head" plus company, user and program IDs; the search filters are not
		// sent for the header request.
		setupSendValues("head");

		Map<String, Object> mapHeadData = new HashMap<String, Object>();
		// サーブレットの呼び出し
		super.request(TARGET_SERVLET);
		// サーバから返ってくる情報を配列として保持
		Map infoMap = super.getResult();
		// 基軸通過コード
		String keyCurrency = Util.avoidNull(infoMap.get("KeyCurrency"));
		// 会社名
		String kaiName = Util.avoidNull(infoMap.get("KaiName"));
		// 現在時刻
		String nowTime = Util.avoidNull(infoMap.get("SysTime"));
		// 小数点桁
		String digit = Util.avoidNull(infoMap.get("Digit"));

		// 順序区分
		// 取引先単位：Tri 科目単位：Kmk
		String strOrderKbn = null;
		// Same Tri/Kmk rule as transferServer, placed in the header map so the report knows the
		// grouping.
		if (panel.rdoCustomer.isSelected()) {
			strOrderKbn = "Tri";
		} else {
			strOrderKbn = "Kmk";
		}

		// プログラムID
		mapHeadData.put("PrgID", prgID);
		// ログインユーザー言語
		mapHeadData.put("Lang", TClientLoginInfo.getInstance().getUserLanguage());
		// 科目名称
		mapHeadData.put("KmkName", strKmkName);
		// 時刻
		mapHeadData.put("Time", nowTime.substring(11, nowTime.length()));
		// 処理日
		mapHeadData.put("ProcessDate", nowTime.substring(0, 10));
		// 小数点桁
		mapHeadData.put("Digit", digit);
		// 対象適用日
		mapHeadData.put("strDate", DateUtil.toYMDString(panel.dtObjectAppropriateDate.getValue()).substring(0, 10));
		// 組織コード
		mapHeadData.put("orgCode", panel.ctrlOrganizationUnit.getOrganizationCode());
		// 下位部門も含む
		mapHeadData.put("SuboDept", panel.ctrlOrganizationUnit.getRdoInclude().isSelected());
		// 登録
		mapHeadData.put("HasEntry", panel.chkEntry.isSelected());
		// 確認
		mapHeadData.put("HasApprove", panel.chkApprove.isSelected());
		// 基軸通過コード
		mapHeadData.put("KeyCurrency", keyCurrency);
		// 会社名
		mapHeadData.put("KaiName", kaiName);
		// 会社コード
		mapHeadData.put("KaiCode", TClientLoginInfo.getInstance().getCompanyCode());
		// 順序区分
		mapHeadData.put("OrderKbn", strOrderKbn);

		// Time and ProcessDate come from SysTime: the first 10 characters are the date and
		// everything from index 11 is the time. For example, a 19-character value yields 10 and 8
		// characters, with index 10 skipped. A value shorter than 11 characters makes substring
		// throw, which doPrint reports.
		return mapHeadData;
	}

	/**
	 * 明細一覧部をセット
	 * @param cells
	 */
	private void setDataList(Vector cells) {

		// スプレッドシートヘッダのメッセージID
		String[] columnLabelMessageIDs = null;
		// スプレッドシートの幅
		int[] columnWidths = null;

		// コード
		String strCode = getWord("C00174");
		// 名称
		String strName = getWord("C00518");

		// The label arrays mirror the column order of getOutPutData for each mode. Two entries are
		// built from the item name plus the translated words for code and name, not message IDs.
		if (panel.rdoCustomer.isSelected()) {
			// 取引先単位の場合
			columnLabelMessageIDs = new String[] { "C00698", "C00723", "C00786", "C00830", "C00581",
					strKmkName + strCode, strKmkName + strName, "C00598", "C10384", "C01708", "C00363", "C01273",
					"C10391", "C00371", "C10382", "C01689", "C10383", "C10126", "C10380", "C10381", "C10396", "C10397",
					"C00384" };

			// Both modes use the same 23 widths: 10 for text columns, 3 for the currency column
			// 13, 17 for amount columns 14 to 21 and 20 for the last column.
			columnWidths = new int[] { 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 3, 17, 17, 17, 17, 17, 17,
					17, 17, 20 }; // 表示上のセルの幅を決定
		} else {
			// 科目単位の場合
			columnLabelMessageIDs = new String[] { "C00698", "C00723", strKmkName + strCode, strKmkName + strName,
					"C00786", "C00830", "C00581", "C00598", "C10384", "C01708", "C00363", "C01273", "C10391", "C00371",
					"C10382", "C01689", "C10383", "C10126", "C10380", "C10381", "C10396", "C10397", "C00384" };

			columnWidths = new int[] { 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 3, 17, 17, 17, 17, 17, 17,
					17, 17, 20 }; // 表示上のセルの幅を決定
		}

		// The sheet is first set up from the ID array; the translated labels built next are
		// applied to the data model afterwards.
		panel.ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);

		// 各項目のメッセージを取得
		String[] columnLabelMessages = new String[23];
		// The label array is fixed at 23 entries, matching the length of both ID arrays, which the
		// loop follows.
		for (int i = 0; i < columnLabelMessageIDs.length; i++) {
			if (columnLabelMessageIDs[i].equals("C00572")) {
				// xxxコード
				columnLabelMessages[i] = strKmkName + getWord("C00174");
			} else if (columnLabelMessageIDs[i].equals("C00700")) {
				// xxx名称
				columnLabelMessages[i] = strKmkName + getWord("C00518");
			} else {
				// その他
				columnLabelMessages[i] = getWord(columnLabelMessageIDs[i]);
			}
		}
		panel.ds.setColumnLabels(columnLabelMessages); // スプレッドシートのヘッダラベルを設定

		// 「売掛金残高明細」ページの場合
		if (panel.rdoAccountsReceivableBalanceDetail.isSelected()) {
			// 「決済方法」列を非表示にする
			panel.ssJournal.setColumnHidden(10, true);
			// Columns 10 (detail memo) and 22 (settlement division) are hidden when the
			// balance-detail radio is selected and shown on the other page.
			panel.ssJournal.setColumnHidden(22, true);
		} else {
			// 「決済方法」列を表示する
			panel.ssJournal.setColumnHidden(10, false);
			panel.ssJournal.setColumnHidden(22, false);
		}

		panel.ds.setCells(cells); // スプレッドシートのデータを設定
		// The row count is set to the rows just supplied, so an empty Vector leaves zero rows
		// while 23 rows stay visible.
		panel.ds.setNumRows(cells.size()); // スプレッドシートの行数を明細行数分だけに設定する
		panel.ssJournal.setVisibleRows(23); // スプレッドシートに常に表示される行数を設定
		// データモデルをスプレッドシートに設定
		panel.ssJournal.setDataSource(panel.ds);
		// Row 0 and cell [0][0] are selected even when empty; drillDownPopUp reads this current
		// row, but it can only run when rows exist.
		panel.ssJournal.setRowSelection(0, 0); // 0行目を選択状態にする
		panel.ssJournal.setCurrentCell(0, 0); // カレントセルを[0][0]に設定する
	}

	/**
	 * 日付「年月日時分秒」→「年月日」
	 * @param dateYMDHMS
	 * @return String
	 */
	private String formatDate(String dateYMDHMS) {
		String dateYMD = "";
		try {
			// Parses the value and reformats it as year-month-day; any ParseException yields ""
			// rather than failing the whole row.
			dateYMD = DateUtil.toYMDString(DateUtil.toYMDDate(dateYMDHMS));
		} catch (ParseException e) {
			dateYMD = "";
		}
		return dateYMD;
	}

	/**
	 * 明細画面のデータをクリア
	 */
	private void clearDataList() {
		// Passing an empty Vector still rebuilds headers, widths and column visibility, but with
		// zero rows.
		setDataList(new Vector());
	}
}
