/*
 * Controls the brought-over assets dialog: the user enters ranges of owner company and vessel
 * codes. find() checks those ranges, sends a loanFind request to the registration servlet and
 * loads the returned detail rows into the spreadsheet, and the settle button is enabled only when
 * rows exist. Code fields get their names from the common lookup servlet on focus loss, or from a
 * code reference dialog on a button click. Changing an owner company clears the vessel field on
 * the same side, because vessel lookups are scoped by company code. Settling goes through the
 * vessel price dialog, and closing afterwards copies the current row into the main controller's
 * dialog.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.TableDataModel;

import java.awt.Dialog;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 固定資産情報登録 [資産取込登録]画面
 */
public class OW0060BroughtOverAssetsEditDisplayDialogCtrl extends TAppletClientBase {

	/** 固定資産情報登録サーブレット */
	private static final String TRAGET_SERVLET = "OW0060FixedAssetInformationRegistrationServlet";

	/** 共通検索サーブレット */
	private static final String FINDNM_SERVLET = "CodeNameRefServlet";

	/** メインコントローラ */
	private OW0060EditDisplayDialogCtrl objCtrl;

	/** UI */
	private OW0060BroughtOverAssetsEditDisplayDialog dialog;

	/**
	 * コンストラクタ
	 * 
	 * @param parent 担当オブジェクト
	 * @param objCtrl メインコントローラ
	 */
	public OW0060BroughtOverAssetsEditDisplayDialogCtrl(Dialog parent, OW0060EditDisplayDialogCtrl objCtrl) {
		// The main controller whose dialog and fields receive the chosen row in disposeDialog.
		this.objCtrl = objCtrl;
		dialog = new OW0060BroughtOverAssetsEditDisplayDialog(parent, true, this);
		dialog.setSize(760, 540);
		// Settle starts disabled and is enabled only after a search returns rows.
		lockBtn(false);
	}

	/**
	 * 表示処理
	 */
	protected void show() {
		dialog.setVisible(true);
	}

	/**
	 * ダイアログクローズ
	 */
	protected void disposeDialog() {
		try {
			// dialog.isSettle is set to true here only by showVesselPriceEdit, after the vessel
			// price dialog settles; otherwise closing just hides the dialog.
			if (dialog.isSettle) {
				boolean check = showConfirmMessage(dialog, "Q00004");
				if (check) {
					// The spreadsheet's current row is the one copied, and setDataList makes row 0
					// current after each search.
					int nomRow = dialog.ssFixedAssetInformation.getCurrentRow();
					TableDataModel model = dialog.ssFixedAssetInformation.getDataSource();
					// These radio settings lock the main dialog into capital expenditures and
					// contract mode, and the body and capital expenditure radios are disabled so
					// that choice cannot be changed afterwards.
					objCtrl.dialog.rdoBody.setSelected(false);
					objCtrl.dialog.rdoCapitalExpenditures.setSelected(true);
					objCtrl.dialog.rdoBody.setEnabled(false);
					objCtrl.dialog.rdoCapitalExpenditures.setEnabled(false);
					objCtrl.dialog.rdoContract.setSelected(true);
					objCtrl.dialog.rdoSimulation.setSelected(false);
					// Model columns follow the layout built in reflesh: 0 and 1 are the company
					// code and name, 2 and 3 the vessel code and name, 4 the value stored as
					// strLoanDataNo, and 10 the amount.
					objCtrl.dialog.ctrlOwnerCompany.setValue((String) model.getTableDataItem(nomRow, 0));
					objCtrl.dialog.ctrlOwnerCompany.setNoticeValue((String) model.getTableDataItem(nomRow, 1));
					objCtrl.dialog.ctrlVesselCode.setValue((String) model.getTableDataItem(nomRow, 2));
					objCtrl.dialog.ctrlVesselCode.setNoticeValue((String) model.getTableDataItem(nomRow, 3));
					objCtrl.dialog.ctrlAssetsNumber.setValue((String) model.getTableDataItem(nomRow, 2));
					objCtrl.dialog.ctrlAssetsName.setValue((String) model.getTableDataItem(nomRow, 3));
					// Column 10 was formatted in reflesh, so toNumberStr trims it and strips
					// commas; for example " 1,234.50 " becomes "1234.50".
					objCtrl.dialog.numNumAmount.setValue(toNumberStr((String) model.getTableDataItem(nomRow, 10)));
					objCtrl.dialog.numBeginningOfYearBookValue.setValue("0");
					objCtrl.dialog.numAccountingSalvageValue.setValue("0");
					objCtrl.dialog.numSalvageValue.setValue("0");
					objCtrl.strTakeinKen = "2";
					objCtrl.strLoanDataNo = (String) model.getTableDataItem(nomRow, 4);

					// The key fields are disabled so the copied values stay as taken in.
					objCtrl.dialog.ctrlOwnerCompany.setEnabled(false);
					objCtrl.dialog.ctrlVesselCode.setEnabled(false);
					objCtrl.dialog.ctrlAssetsNumber.setEnabled(false);
					dialog.setVisible(false);
				} else {
					// If the confirmation is declined, the dialog stays open with focus on the
					// settle button.
					dialog.btnSettle.requestFocus();
				}
			} else {
				dialog.setVisible(false);
			}
		} catch (Exception e) {
			// Any exception, such as a failed cast of a cell, is reported as E00009 before
			// setVisible(false) is reached, so the dialog stays shown.
			errorHandler(dialog, e, "E00009"); //メッセージ表示
		}
	}

	/**
	 * 決定の場合、true
	 * 
	 * @return 決定の場合、true
	 */
	protected boolean isSettle() {
		return dialog.isSettle;
	}

	/**
	 * 画面内容をチェックする
	 * 
	 * @return true：OK
	 */
	protected boolean checkDialog() {

		// 記帳事業会社コードの開始コード< 終了コード
		if (!Util.isSmallerThen(dialog.ctrlBeginOwnerCompany.getValue(), dialog.ctrlEndOwnerCompany.getValue())) {
			// Util.isSmallerThen decides whether the order is acceptable; on failure W00036 is
			// shown with the C01436 label and focus returns to the begin field.
			super.showMessage(dialog, "W00036", new Object[] { "C01436" });
			dialog.ctrlBeginOwnerCompany.requestTextFocus();
			return false;
		}
		// 船コードの開始コード< 終了コード
		if (!Util.isSmallerThen(dialog.ctrlBeginVessel.getValue(), dialog.ctrlEndVessel.getValue())) {
			super.showMessage(dialog, "W00036", new Object[] { "C01479" });
			dialog.ctrlBeginVessel.requestTextFocus();
			return false;
		}
		return true;
	}

	/**
	 * ボタンのロック
	 * 
	 * @param boo true:使用可能、false：使用不可
	 */
	protected void lockBtn(boolean boo) {
		dialog.btnSettle.setEnabled(boo);
	}

	/**
	 * 検索処理
	 */
	protected void find() {
		try {
			if (!checkDialog()) {
				return;
			}

			reflesh();

			// If reflesh returned early because the request failed, the table keeps its earlier
			// rows, and the button follows that row count.
			lockBtn(dialog.ssFixedAssetInformation.getDataSource().getNumRows() != 0);

			if (dialog.ssFixedAssetInformation.getDataSource().getNumRows() == 0) {
				super.showMessage(dialog, "W00100");
			}
		} catch (IOException e) {
			// On I/O failure the settle button is disabled whatever the table still holds.
			lockBtn(false);
			errorHandler(dialog, e, "E00009");//メッセージ表示
		}
	}

	/**
	 * 資産の明細をリロードする 条件は記帳事業会社コードの開始/終了コードと船の開始/終了コード
	 * 
	 * @exception IOException
	 */
	private void reflesh() throws IOException {
		String beginKaiCode = dialog.ctrlBeginOwnerCompany.getValue().trim();

		String endKaiCode = dialog.ctrlEndOwnerCompany.getValue().trim();

		String beginVessCode = dialog.ctrlBeginVessel.getValue().trim();

		String endVessCode = dialog.ctrlEndVessel.getValue().trim();

		// Send values are shared state in the base class, so they are cleared before this
		// request's parameters are added; otherwise values from an earlier name lookup would be
		// sent too.
		super.clearSendValues();
		super.addSendValues("flag", "loanFind"); //資産貸付明細検索

		super.addSendValues("beginKaiCode", beginKaiCode); //記帳事業会社コードの開始コード

		super.addSendValues("endKaiCode", endKaiCode); //記帳事業会社コードの終了コード

		super.addSendValues("beginVesselCode", beginVessCode); //船コードの開始コード

		super.addSendValues("endVesselCode", endVessCode); //船コードの終了コード

		// When the request fails, errorHandler reports it and the table is left unchanged.
		if (!super.request(TRAGET_SERVLET)) {
			this.errorHandler(dialog);
			return;
		}

		Vector<Vector> cells = new Vector<Vector>();

		// Each result element is a List of String fields holding one detail record.
		Iterator recordIte = super.getResultList().iterator(); //資産の明細を取得　Recordは１件の明細

		int row = 0;
		while (recordIte.hasNext()) {
			// 対象次の明細行のRecordを取得
			Iterator dataIte = ((List) recordIte.next()).iterator();

			Vector<String> colum = new Vector<String>();
			// column counts loop passes and is also the index at which the next field is inserted.
			int column = 0;
			while (dataIte.hasNext()) {
				// 5番目の項目は表示しないため読み飛ばす
				if (column == 4) {
					// Pass 4 reads and discards the fifth field, and the same pass then adds the
					// sixth field at index 4, so later indexes sit one below their field position;
					// a 13-field record gives indexes 0–10 plus a digit count from the thirteenth
					// field.
					dataIte.next();
				}
				if (column == 11) {
					// Pass 11 reads the decimal digit count and reformats columns 7–10, which are
					// already stored; a non-numeric value throws NumberFormatException, which find
					// does not catch.
					int iTenSu = Integer.parseInt((String) dataIte.next());
					
					// 7～10列目に小数点以下の桁数を設定する。
					colum.setElementAt(toSpreadData(colum.get(8), iTenSu), 8);
					colum.setElementAt(toSpreadData(colum.get(9), iTenSu), 9);
					colum.setElementAt(toSpreadData(colum.get(10), iTenSu), 10);
					colum.setElementAt(toSpreadData(colum.get(7), iTenSu), 7);
				} else {
					colum.add(column, (String) dataIte.next());
				}
				column++;
			}
			// Rows are added in result order, so spreadsheet row n is result record n.
			cells.add(row, colum); //明細のVectorを明細リストに追加
			row++;
		}
		setDataList(cells);
		lockBtn(dialog.ssFixedAssetInformation.getDataSource().getNumRows() != 0);
	}

	/**
	 * SpreadSheetに表示するデータ
	 * 
	 * @param data 処理対象文字列
	 * @param digit 小数点以下の桁数
	 * @return 処理対象文字列
	 */
	private String toSpreadData(String data, int digit) {
		// 明細リストの空のデータを処理する
		if (Util.isNullOrEmpty(data)) {
			// A null or empty cell becomes "" and no formatting is tried.
			return "";
		}
		//　データが数字の場合、小数点の桁数を設定する。
		else if (Util.isNumber(data)) {
			// Only numeric text is formatted to digit decimals; any other text is returned
			// unchanged.
			return NumberFormatUtil.formatNumber(data, digit);
		}
		//　上記の以外、元のデータをそのまま出力する。
		else {
			return data;
		}
	}

	/**
	 * 記帳事業会社コードのフォーカサウトチェック
	 * 
	 * @param bfield TButtonField
	 * @return true:成功、false:失敗
	 */
	protected boolean doOwnerCompanyLostFocus(TButtonField bfield) {
		try {
			String code = bfield.getValue(); // 入力された記帳事業会社コード
			// The displayed name is cleared first so that an empty code or a failed lookup leaves
			// no stale name.
			bfield.setNoticeValue(""); // 表示領域のクリア

			// 船コードのクリア
			if (bfield == dialog.ctrlBeginOwnerCompany) {
				// The vessel on the same side is cleared because its name was resolved against the
				// previous company code.
				dialog.ctrlBeginVessel.setValue("");
				dialog.ctrlBeginVessel.setNoticeValue("");
			} else {
				dialog.ctrlEndVessel.setValue("");
				dialog.ctrlEndVessel.setNoticeValue("");
			}

			// 入力された記帳事業会社コードが空の場合
			if (Util.isNullOrEmpty(code)) {
				// An empty company code counts as valid, and no lookup is made.
				return true;
			}

			// 共通検索サーブレットに記帳事業会社情報を問い合わせる。
			clearSendValues();
			addSendValues("flag", "findName");
			addSendValues("findType", "T_KAICODE");
			addSendValues("code", code);
			// Company lookups send an empty kaiCode, while vessel lookups send the company code
			// instead.
			addSendValues("kaiCode", "");
			addSendValues("optParam1", "");
			addSendValues("optParam2", "");

			if (!request(FINDNM_SERVLET)) {
				this.errorHandler(dialog);
				return false;
			}

			Map map = getResult();
			// The company name is taken from the "key" entry of the result map.
			bfield.setNoticeValue(Util.avoidNull(map.get("key"))); // 記帳事業会社コードの名称

			return true;

		} catch (IOException e) {
			errorHandler(dialog, e, "E00009");
			return false;
		}
	}

	/**
	 * 船コードのフォーカサウトチェック
	 * 
	 * @param bfield TButtonField
	 * @return true:成功、false:失敗
	 */
	protected boolean doVesselLostFocus(TButtonField bfield) {
		try {
			bfield.setNoticeValue("");

			// 入力された船コード
			String code = bfield.getValue();
			if (Util.isNullOrEmpty(code)) {
				return true;
			}

			// 記帳事業会社コードが船コードの前に入力すべき検査
			String kaiCode = "";
			TButtonField tbOwnerCompany = null;
			// The begin vessel pairs with the begin company and the end vessel with the end
			// company.
			if (bfield == dialog.ctrlBeginVessel) {
				kaiCode = dialog.ctrlBeginOwnerCompany.getValue();
				tbOwnerCompany = dialog.ctrlBeginOwnerCompany;
			} else {
				kaiCode = dialog.ctrlEndOwnerCompany.getValue();
				tbOwnerCompany = dialog.ctrlEndOwnerCompany;
			}
			// A vessel needs its company first: otherwise I00003 is shown, the vessel value is
			// cleared, focus moves to the company field and the check fails.
			if (Util.isNullOrEmpty(kaiCode)) {
				showMessage(dialog, "I00003", new Object[] { "C00633" });
				bfield.setValue("");
				tbOwnerCompany.requestTextFocus();
				return false;
			}

			// 共通検索サーブレットに船情報を問い合わせる。
			clearSendValues();
			addSendValues("flag", "findName");
			addSendValues("findType", "T_VESSCODE");
			addSendValues("code", code);
			addSendValues("kaiCode", kaiCode);
			addSendValues("optParam1", "");
			addSendValues("optParam2", "");

			if (!request(FINDNM_SERVLET)) {
				this.errorHandler(dialog);
				return false;
			}

			Map map = getResult();
			bfield.setNoticeValue(Util.avoidNull(map.get("key"))); // 船ｺｰﾄﾞの名称

			return true;

		} catch (IOException e) {
			errorHandler(dialog, e, "E00009");
			return false;
		}
	}

	/**
	 * 記帳事業会社ボタンコントロールのﾎﾞﾀﾝｸﾘｯｸ
	 * 
	 * @param bfield TButtonField
	 */
	protected void doOwnerCompanyClick(TButtonField bfield) {
		try {
			String findType = "T_KAICODE"; // 記帳事業会社コード用

			String kaiCode = "";
			String optParam1 = "";
			String optParam2 = "";
			String startCode = "";
			String endCode = "";

			if (bfield == dialog.ctrlBeginOwnerCompany) {
				// The begin field passes the current end code as endCode, and the end field passes
				// the begin code as startCode, so the reference dialog receives the other end of
				// the range.
				endCode = dialog.ctrlEndOwnerCompany.getValue();
			} else {
				startCode = dialog.ctrlBeginOwnerCompany.getValue();
			}
			// 記帳事業ボタンを押下する場合、記帳事業会社マスタダイアログ部品を表示
			CodeNameRefDisplayDialogCtrl codeNameDialog = new CodeNameRefDisplayDialogCtrl(dialog, findType, startCode,
					endCode, kaiCode, optParam1, optParam2, "");
			codeNameDialog.show(true);

			// The code info[0] and name info[1] are applied only when the reference dialog
			// settles.
			if (codeNameDialog.isSettle()) {
				String[] info = codeNameDialog.getSelectedInfo();

				bfield.setValue(info[0]); // 記帳事業会社コードをセット
				bfield.setNoticeValue(info[1]); // 記帳事業会社名称をセット

				// The vessel on the same side is cleared as on focus loss, because a new company
				// invalidates it.
				if (bfield == dialog.ctrlBeginOwnerCompany) {
					dialog.ctrlBeginVessel.setValue("");
					dialog.ctrlBeginVessel.setNoticeValue("");
					dialog.ctrlBeginOwnerCompany.requestTextFocus();
				} else {
					dialog.ctrlEndVessel.setValue("");
					dialog.ctrlEndVessel.setNoticeValue("");
					dialog.ctrlEndOwnerCompany.requestTextFocus();
				}
			}
		} catch (Exception e) {
			errorHandler(dialog, e, "E00009");
		}
	}

	/**
	 * 船ボタンコントロールのﾎﾞﾀﾝｸﾘｯｸ
	 * 
	 * @param bfield TButtonField
	 */
	protected void doVesselActionClick(TButtonField bfield) {
		try {
			String findType = "T_VESSCODE"; // 船コード用

			String kaiCode = "";
			String optParam1 = "";
			String optParam2 = "";
			String startCode = "";
			String endCode = "";
			TButtonField tbOwnerCompany = null;

			if (bfield == dialog.ctrlBeginVessel) {
				kaiCode = dialog.ctrlBeginOwnerCompany.getValue();
				endCode = dialog.ctrlEndVessel.getValue();
				tbOwnerCompany = dialog.ctrlBeginOwnerCompany;
			} else {
				kaiCode = dialog.ctrlEndOwnerCompany.getValue();
				startCode = dialog.ctrlBeginVessel.getValue();
				tbOwnerCompany = dialog.ctrlEndOwnerCompany;
			}

			// Unlike on focus loss, the vessel value is kept here; only focus moves to the company
			// field.
			if (Util.isNullOrEmpty(kaiCode)) {
				showMessage(dialog, "I00003", new Object[] { "C00633" });
				tbOwnerCompany.requestTextFocus();
				return;
			}

			// ボタンを押下する場合、船マスタダイアログ部品を表示
			CodeNameRefDisplayDialogCtrl codeNameDialog = new CodeNameRefDisplayDialogCtrl(dialog, findType, startCode,
					endCode, kaiCode, optParam1, optParam2, "");
			codeNameDialog.show(true);

			if (codeNameDialog.isSettle()) {
				String[] info = codeNameDialog.getSelectedInfo();

				bfield.setValue(info[0]); // 船コードをセット
				bfield.setNoticeValue(info[1]); // 船名称をセット
				if (bfield == dialog.ctrlBeginVessel) {
					dialog.ctrlBeginVessel.requestTextFocus();
				} else {
					dialog.ctrlEndVessel.requestTextFocus();
				}
			}
		} catch (Exception e) {
			errorHandler(dialog, e, "E00009");
		}
	}

	/**
	 * 固定資産情報登録船部価設定画面[form:OW0060VesselPriceEditDisplayDialog]を表示する
	 */
	public void showVesselPriceEdit() {
		// This dialog is hidden before the vessel price dialog is shown, and isSettle is set only
		// if that dialog settles, which disposeDialog later reads.
		dialog.setVisible(false);
		OW0060VesselPriceEditDisplayDialogCtrl dialogCtrl = new OW0060VesselPriceEditDisplayDialogCtrl(dialog, objCtrl);
		dialogCtrl.show();
		if (dialogCtrl.isSettle()) {
			dialog.isSettle = true;
		}
	}

	/**
	 * 表示
	 * 
	 * @param cells 表示用データ
	 */
	protected void setDataList(Vector cells) {

		// 表示データ設定
		dialog.ds.setCells(cells);

		// 列数
		dialog.ds.setNumColumns(11);

		// 行数
		dialog.ds.setNumRows(cells.size());

		// The 11 columns set above match the indexes 0–10 that reflesh builds for each row.
		dialog.ssFixedAssetInformation.setVisibleRows(20);

		// スプレッドに表示
		dialog.ssFixedAssetInformation.setDataSource(dialog.ds);

		// 最初の明細を選択
		dialog.ssFixedAssetInformation.setRowSelection(0, 0);
		// Making row 0 current means disposeDialog copies the first detail unless the user picks
		// another row.
		dialog.ssFixedAssetInformation.setCurrentCell(0, 0);
	}

	/**
	 * 数値の文字列て、カンマを削除
	 * 
	 * @param strNumber 変換用数値の文字列
	 * @return カンマを削除した文字列
	 */
	private String toNumberStr(String strNumber) {

		// 数値の文字列が未設定場合、空白を返す。
		if (strNumber == null) {
			// A null value gives an empty string rather than an exception.
			return "";
		}

		// 数値の文字列から前後のスペースとカンマを削除して、結果を返す。
		return strNumber.trim().replace(",", "");
	}
}
