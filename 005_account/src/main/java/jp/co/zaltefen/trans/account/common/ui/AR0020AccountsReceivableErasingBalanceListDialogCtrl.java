/*
 * Drives a dialog that lists receivable balances waiting to be cleared, loads them from one
 * servlet and returns the rows the user picks. Each server call queues values with addSendValues,
 * names the operation with a flag value, calls request(TARGET_SERVLET) and then reads getResult or
 * getResultList. show fixes the customer range from the preset customer code. search checks the
 * ranges, sends the conditions, formats each 27-column row and nets it against amounts already on
 * the slip data source. getSelectCellList returns the selected rows after locking each one on the
 * server, reusing the base currency that search stored in fields.
 */
package jp.co.zaltefen.trans.account.common.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JTextField;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 売掛金消込残高一覧のダイアログコントローラー
 * 
 */
public class AR0020AccountsReceivableErasingBalanceListDialogCtrl extends TAppletClientBase {

	/** ダイアログ */
	private AR0020AccountsReceivableErasingBalanceListDialog dialog;

	/** 親コンポーネント */
	private Component parent;

	/** Logic名 */
	private static final String TARGET_SERVLET = "AR0020AccountsReceivableErasingBalanceListServlet";

	/** 基軸通貨.*/
	private String baseCurrency = "";

	/** 基軸通貨桁数.*/
	private String baseCurrencyDecKeta = "";

	/** 伝票番号 */
	private String denNo = "";

	/** 指定の得意先. */
	private String triCode = "";

	/** 指定の得意先名. */
	private String triName = "";

	/** スリップ用データ */
	private JCVectorDataSource dsSlip = new JCVectorDataSource();

	/** プログラムID */
	private String prgId;

	/**
	 * コンストラクタ
	 * 
	 * @param parent
	 * @param denNo 伝票番号
	 * @param prgId
	 */
	public AR0020AccountsReceivableErasingBalanceListDialogCtrl(Frame parent, String denNo,
		String prgId) {
		// Both constructors do the same setup and differ only in the owner window type; the dialog
		// is given this controller so it can call back into it, and the program ID is kept for the
		// lock and unlock requests.
		dialog = new AR0020AccountsReceivableErasingBalanceListDialog(parent, true, this);
		this.parent = parent;
		this.denNo = denNo;
		this.prgId = prgId;
		dialog.setSize(800, 600);
		dialog.setLangMessageID("C00977");
	}

	/**
	 * コンストラクタ
	 * 
	 * @param parent
	 * @param denNo 伝票番号
	 * @param prgId
	 */
	public AR0020AccountsReceivableErasingBalanceListDialogCtrl(Dialog parent, String denNo,
		String prgId) {
		// Same setup as the Frame constructor, for a Dialog owner.
		dialog = new AR0020AccountsReceivableErasingBalanceListDialog(parent, true, this);
		this.parent = parent;
		this.denNo = denNo;
		this.prgId = prgId;
		dialog.setSize(800, 600);
		dialog.setLangMessageID("C00977");
	}

	/**
	 * 取引先を設定
	 * 
	 * @param code 入金元
	 */
	public void setCollectionCustomer(String code) {
		// show reads this code once to decide whether the collection-customer option is usable, so
		// set it before calling show.
		triCode = code;
	}

	/**
	 * スリップ明細のソースをセット
	 * 
	 * @param ds 明細のソース
	 */
	public void setSlipDataSource(JCVectorDataSource ds) {
		// With the default empty source the netting loop in getCalculateAmountData runs zero
		// times, and balances are shown as the server returns them.
		this.dsSlip = ds;
	}

	/**
	 * プログラム一斉ロックチェック<br>
	 * 起動時のみ使用 常にロック成功とする
	 * 
	 * @return true:ロック成功
	 * @throws IOException
	 */
	public boolean islockProgram() throws IOException {
		// Always reports success, so the branch in show that disables the search button is never
		// taken here.
		return true;
	}

	/**
	 * プログラム一斉ロック解除<br>
	 * 起動時のみ使用
	 * 
	 * @throws IOException
	 */
	public void unlockProgram() throws IOException {

		// 一斉ロック解除
		addSendValues("flag", "unlock");
		addSendValues("programId", this.prgId);

		if (!request(TARGET_SERVLET)) {
			errorHandler(dialog);
		}

		Map<String, String> map = getResult();

		// An isSuccess of "0" means the server refused the unlock and warning W00239 is shown.
		if ("0".equals(Util.avoidNull(map.get("isSuccess")))) {
			showMessage(dialog, "W00239");
		}
	}

	/**
	 * 行ロックチェック
	 * 
	 * @param data ロック対象行のデータ
	 * @throws IOException
	 * @return true:ロック成功
	 */
	public boolean islockLine(String[] data) throws IOException {

		addSendValues("flag", "lockLine");
		// data[5] and data[6] are columns 5 and 6 of a row built by getSelectCellList; they are
		// sent with the program ID to lock that invoice line.
		addSendValues("seiDenNo", data[5]); // 請求伝票
		addSendValues("gyoNo", data[6]); // 行
		addSendValues("programId", this.prgId);

		// A failed request also counts as not locked, so getSelectCellList drops the row.
		if (!request(TARGET_SERVLET)) {
			errorHandler(dialog);
			return false;
		}

		Map map = getResult();

		// An isSuccess of "0" means the line could not be locked; the warning names the invoice
		// slip.
		if ("0".equals(Util.avoidNull(map.get("isSuccess")))) {
			showMessage(dialog, "W00266", data[5]);
			return false;
		}

		return true;
	}

	/**
	 * 初期化処理
	 */
	public void show() {
		try {
			// Without a preset customer, the other-customer option is forced on and frozen, so
			// customerSelect leaves the range fields editable and blank.
			if (Util.isNullOrEmpty(triCode)) {
				dialog.rdoCollectionCustomer.setEnabled(false);
				dialog.rdoOtherCustomer.setSelected(true);
				dialog.rdoOtherCustomer.setEnabled(false);
			} else {
				// With a preset customer, its name is looked up once and kept in triName; an empty
				// name leaves triName as it was.
				addSendValues("kaiCode", getLoginUserCompanyCode());
				addSendValues("flag", "findTriName");
				addSendValues("triCode", triCode);
				if (!request(TARGET_SERVLET)) {
					errorHandler(dialog);
					return;
				}
				Map map = getResult();
				if (!Util.isNullOrEmpty(Util.avoidNull(map.get("name")))) {
					triName = Util.avoidNull(map.get("name"));
				}
			}

			// 消込ボタン非活性化
			lockBtn(false);

			// プログラムロック処理
			if (!islockProgram()) {
				dialog.btnSearch.setEnabled(false);
				return;
			}

			// ラジオボタン選択処理
			customerSelect();

			// customerSelect runs before the dialog is shown, so the range fields match the radio
			// state. The settle button was disabled above and is only enabled by a search that
			// returns at least one row.
			dialog.setVisible(true);
		} catch (Exception e) {
			// Any exception from the lookup or the display is reported as communication error
			// E00009.
			errorHandler(dialog, e, "E00009");
		}
	}

	/**
	 * 「取引先」を選択時、各種非活性化。 「その他の取引先」を選択時、各種活性化。
	 */
	protected void customerSelect() {
		// その他の取引先ボタンの状態を取得
		boolean bol = dialog.rdoOtherCustomer.isSelected();

		// 各種の非活性化/活性化
		dialog.ctrlBeginCustomer.getButton().setEnabled(bol);
		// bol is true when other customers are chosen: then both range fields are editable and
		// cleared. Otherwise they are read-only and set to the preset code and its name, so the
		// search covers that one customer.
		dialog.ctrlBeginCustomer.setEditable(bol);
		dialog.ctrlEndCustomer.getButton().setEnabled(bol);
		dialog.ctrlEndCustomer.setEditable(bol);

		// 得意先コードを設定
		if (!bol) {
			dialog.ctrlBeginCustomer.setValue(triCode);
			dialog.ctrlBeginCustomer.setNoticeValue(triName);
			dialog.ctrlEndCustomer.setValue(triCode);
			dialog.ctrlEndCustomer.setNoticeValue(triName);
		} else {
			dialog.ctrlBeginCustomer.setValue("");
			dialog.ctrlBeginCustomer.setNoticeValue("");
			dialog.ctrlEndCustomer.setValue("");
			dialog.ctrlEndCustomer.setNoticeValue("");
		}
	}

	/**
	 * 検索時(リストの内容を更新する)
	 */
	void search() {
		// Order matters: the range check runs before any value is queued, setCondition queues the
		// search parameters, and request sends them. A failed check returns before anything is
		// sent.
		try {
			// 開始・終了コードの大小チェック
			if (!checkAccountPayable()) {
				return;
			}
			// パラメータの設定
			setCondition();
			// データ送信・取得
			if (request(TARGET_SERVLET)) {
				// An empty result only shows W00084. Processing goes on, so the table is emptied
				// and lockBtn then disables the settle button.
				if (getResultList().isEmpty()) {
					// 該当データがありません。
					showMessage(dialog, "W00084");
					dialog.btnSearch.requestFocus();
				}

				// 各テーブルに送るための配列 (セルの状態)
				Vector<Vector> cells = new Vector<Vector>();

				// 結果の行ごと
				Iterator recordIte = getResultList().iterator();
				// セルデータ
				String data = "";
				// 通貨小数点桁数.
				String numberFormat = "";
				// 基軸通貨小数点桁数を取得
				Map<String, String> map = getBaseCurrencyDecKeta();
				// The base currency code and its digits come from a separate request and are kept
				// in fields, because getCalculateAmountData and getSelectCellList read them later.
				this.baseCurrencyDecKeta = map.get("digit");
				this.baseCurrency = map.get("baseCurrency");
				// 基軸通貨桁数からフォーマットを設定
				String numberFormatBaseCurrency = setNumberFormat(this.baseCurrencyDecKeta);
				int row = 0;

				// 各行を設定
				while (recordIte.hasNext()) {
					// この行の各列のデータ
					Iterator dataIte = ((List) recordIte.next()).iterator();
					// 列ごとのデータ
					Vector<String> colum = new Vector<String>();
					colum.setSize(27);
					// 通貨コード.
					String curCode = "";
					// Columns are handled left to right because column 15 sets curCode and column
					// 17 sets numberFormat, and columns 18, 20 and 22 of the same row then use
					// both.
					for (int column = 0; column < 27; column++) {
						if (dataIte.hasNext()) {
							data = Util.avoidNull(dataIte.next());

							// 日付の列ならば日付形式に変換
							if (column == 4 || column == 14) {
								try {
									// Columns 4 and 14 are reformatted through a parsed date; a
									// value that cannot be parsed is shown blank.
									data = DateUtil.toYMDString(DateUtil.toYMDDate(data));
								} catch (ParseException e) {
									data = "";
								}
							}
							// 15:通貨コード
							if (column == 15) {
								// 通貨コードを持つ.
								curCode = Util.avoidNull(data);
								// 通貨コードが基軸通貨ならば空.
								if (baseCurrency.equals(curCode)) {
									// A base-currency code is blanked for display;
									// getSelectCellList puts baseCurrency back when the row is
									// returned.
									data = "";
								}
							}

							// 17:通貨小数点
							if (column == 17) {
								numberFormat = setNumberFormat(data);
							}
							// 18:外貨請求残高
							// 20:外貨入金残高
							// 22:外貨割引金額
							if (column == 18 || column == 20 || column == 22) {
								// 通貨コードが基軸通貨もしくは、通貨コードが未設定の場合、空に設定.
								if (baseCurrency.equals(curCode) || Util.isNullOrEmpty(curCode)) {
									// Foreign amounts are blank for base-currency or codeless
									// rows. For example, with column 17 empty the format is #,##0,
									// so a column 18 value of 1500.4 becomes 1,500.
									data = "";
								} else {
									// 上記以外の場合、先ほど取得した通貨小数点桁数でフォーマット.
									data = getFormattedNumber(data, numberFormat);
								}
							}

							// 19:基軸請求（計上）残高
							// 21:基軸入金（計上）残高
							// 23:基軸割引（計上）金額
							if (column == 19 || column == 21 || column == 23) {
								// Base amounts always use the base-currency digits, whatever the
								// row's own currency.
								data = getFormattedNumber(data, numberFormatBaseCurrency);
							}
						}
						colum.add(column, data);
					}
					// row grows by one per record, so cells keeps the server's order.
					cells.add(row, colum);
					row++;
					// 1行分の取得完了
				}
				// スリップで使う明細金額用データを正負を反映
				cells = getCalculateAmountData(cells);

				// テーブルにデータを設定
				setDataList(cells);

				// 消込ボタン
				this.lockBtn(cells.size() != 0);

			} else {
				// 失敗時エラー
				errorHandler(dialog);
			}

		} catch (IOException e) {
			// 消込ボタン非活性
			lockBtn(false);
			// 通信エラー
			errorHandler(dialog, e, "E00009");
		}

	}

	/**
	 * スリップ明細の正負合わせ用の計算処理
	 * 
	 * @param cells
	 * @return セルデータ
	 */
	private Vector<Vector> getCalculateAmountData(Vector<Vector> cells) {

		// For each listed row, the slip rows with the same invoice slip, line and detail number
		// (slip columns 83, 84 and 89) supply the clearing amounts already entered. If several
		// slip rows match, the last one's values are used.
		JCVectorDataSource dsSlip = this.dsSlip;

		// ヘッダ用
		String seiNo = "";
		String seiDenNo = "";
		String seiGyoNo = "";
		// 明細用
		String seiNoSlip = "";
		String seiDenNoSlip = "";
		String seiGyoNoSlip = "";

		BigDecimal kesiKin = new BigDecimal(0);
		BigDecimal kesiInKin = new BigDecimal(0);

		BigDecimal kesiKinSlip = new BigDecimal(0);
		BigDecimal kesiInKinSlip = new BigDecimal(0);

		for (int zanCnt = 0; zanCnt < cells.size(); zanCnt++) {
			seiDenNo = Util.avoidNull(cells.get(zanCnt).get(5)); // 請求伝票
			seiGyoNo = Util.avoidNull(cells.get(zanCnt).get(6)); // 請求行
			seiNo = Util.avoidNull(cells.get(zanCnt).get(7)); // 明細NO

			// Slip amounts are reset for each listed row, so a row with no matching slip row is
			// adjusted by zero.
			kesiKinSlip = new BigDecimal(0);
			kesiInKinSlip = new BigDecimal(0);

			for (int slipCnt = 1; slipCnt <= this.dsSlip.getNumRows(); slipCnt++) {
				seiDenNoSlip = Util.avoidNull(((TableDataModel) dsSlip).getTableDataItem(
					slipCnt - 1, 83)); // 請求伝票
				seiGyoNoSlip = Util.avoidNull(((TableDataModel) dsSlip).getTableDataItem(
					slipCnt - 1, 84)); // 請求行
				seiNoSlip = Util.avoidNull(((TableDataModel) dsSlip).getTableDataItem(slipCnt - 1,
					89)); // 明細NO

				if (seiNo.equals(seiNoSlip) && seiDenNo.equals(seiDenNoSlip)
					&& seiGyoNo.equals(seiGyoNoSlip)) {
					// スリップ消込金額
					if (!Util.isNullOrEmpty(((TableDataModel) dsSlip).getTableDataItem(
						slipCnt - 1, 14).toString())) {
						// Commas are removed before building the BigDecimal; an empty slip cell
						// leaves the amount at zero.
						kesiKinSlip = new BigDecimal(((TableDataModel) dsSlip).getTableDataItem(
							slipCnt - 1, 14).toString().replace(",", ""));

					}
					// スリップ外貨消込金額
					if (!Util.isNullOrEmpty(((TableDataModel) dsSlip).getTableDataItem(
						slipCnt - 1, 44).toString())) {
						kesiInKinSlip = new BigDecimal(((TableDataModel) dsSlip).getTableDataItem(
							slipCnt - 1, 44).toString().replace(",", ""));
					}

				}
			}

			// 外貨請求残高
			if (!Util.isNullOrEmpty(cells.get(zanCnt).get(18))) {
				// Foreign balances are reduced by the foreign slip amount and reformatted with the
				// row's digits from column 17; the commas added by search are stripped first.
				kesiInKin = new BigDecimal(cells.get(zanCnt).get(18).toString().replace(",", ""));
				// 通貨小数点桁数を取得
				String decKeta = cells.get(zanCnt).get(17).toString();
				cells.get(zanCnt).set(18, getFormattedNumber(kesiInKin.subtract(kesiInKinSlip),
					setNumberFormat(decKeta)));
			}
			// 基軸請求（計上）残高
			if (!Util.isNullOrEmpty(cells.get(zanCnt).get(19))) {
				// Base balances are reduced by the slip amount. For example, 10,000 with 3,000 on
				// the slip becomes 7,000 when the base format is #,##0.
				kesiKin = new BigDecimal(cells.get(zanCnt).get(19).toString().replace(",", ""));

				cells.get(zanCnt).set(19,
					getFormattedNumber(kesiKin.subtract(kesiKinSlip),
						setNumberFormat(baseCurrencyDecKeta)));
			}
			// 外貨割引金額
			if (!Util.isNullOrEmpty(cells.get(zanCnt).get(22))) {
				// Discount amounts move the other way: the slip amount is added, so 500 with 3,000
				// on the slip shows as 3,500.
				kesiInKin = new BigDecimal(cells.get(zanCnt).get(22).toString().replace(",", ""));

				// 通貨小数点桁数を取得
				String decKeta = cells.get(zanCnt).get(17).toString();
				cells.get(zanCnt).set(22,
					getFormattedNumber(kesiInKin.add(kesiInKinSlip), setNumberFormat(decKeta)));
			}
			// 基軸割引（計上）金額
			if (!Util.isNullOrEmpty(cells.get(zanCnt).get(23))) {
				kesiKin = new BigDecimal(cells.get(zanCnt).get(23).toString().replace(",", ""));

				cells.get(zanCnt).set(23,
					getFormattedNumber(kesiKin.add(kesiKinSlip),
						setNumberFormat(baseCurrencyDecKeta)));
			}
		}

		// The same Vector is changed in place and returned.
		return cells;
	}

	/**
	 * 取得したデータを各テーブルへ格納.
	 * 
	 * @param cells 伝票単位のデータ
	 */
	private void setDataList(Vector cells) {

		dialog.ds.setCells(cells);
		dialog.ds.setNumRows(cells.size());
		dialog.ssJournal.setDataSource(dialog.ds);

		// 書式用
		CellStyleModel stR = (CellStyleModel) dialog.ssJournal.getCellStyle(0, 26).clone();
		CellStyleModel stC = (CellStyleModel) stR.clone();
		CellStyleModel stL = (CellStyleModel) stR.clone();

		// 書式設定
		stR.setHorizontalAlignment(JTextField.RIGHT);
		stC.setHorizontalAlignment(JTextField.CENTER);
		stL.setHorizontalAlignment(JTextField.LEFT);
		dialog.ssJournal.setCellStyle(new JCCellRange(0, 0, cells.size(), 3), stL);
		dialog.ssJournal.setCellStyle(new JCCellRange(0, 4, cells.size(), 4), stC); // 日付
		dialog.ssJournal.setCellStyle(new JCCellRange(0, 8, cells.size(), 13), stL);
		dialog.ssJournal.setCellStyle(new JCCellRange(0, 14, cells.size(), 15), stC);
		dialog.ssJournal.setCellStyle(new JCCellRange(0, 16, cells.size(), 16), stL);
		dialog.ssJournal.setCellStyle(new JCCellRange(0, 17, cells.size(), 23), stR); // 数字
		dialog.ssJournal.setCellStyle(new JCCellRange(0, 24, cells.size(), 26), stL);

		// 非選択（黒）にする
		dialog.ssJournal.setRowSelection(0, 0);
		dialog.ssJournal.setCurrentCell(0, 0);
	}

	/**
	 * 検索条件をserverに送る
	 */
	private void setCondition() {

		// 各種パラメータの取得
		String triCodeBegin = Util.avoidNull(dialog.ctrlBeginCustomer.getValue());
		String triCodeEnd = Util.avoidNull(dialog.ctrlEndCustomer.getValue());
		// 取引先指定の有無
		// 指定あり
		if (!Util.isNullOrEmpty(triCode) && dialog.rdoCollectionCustomer.isSelected()) {
			triCodeBegin = triCode;
			triCodeEnd = triCode;
		}

		String depCodeBegin = Util.avoidNull(dialog.ctrlBeginDepartment.getValue());
		String depCodeEnd = Util.avoidNull(dialog.ctrlEndDepartment.getValue());
		// Text conditions pass through StringUtil.convertPrm and dates through
		// DateUtil.toYMDHMSString before sending; the slip number given to the constructor is sent
		// with them.
		String triNameS = StringUtil.convertPrm(dialog.txtCustomerAbbreviatedName.getText());
		String seiDate = Util.avoidNull(DateUtil.toYMDHMSString(dialog.dtInvoiceDate.getValue()));
		String seiDenNo = StringUtil.convertPrm(dialog.txtInvoiceSlipNumber.getText());
		String seiNo = StringUtil.convertPrm(dialog.txtInvoiceNumber.getText());
		String arDate = Util.avoidNull(DateUtil.toYMDHMSString(dialog.dtCashInDueDate.getValue()));

		// 会社コード
		addSendValues("kaiCode", getLoginUserCompanyCode());
		// 取引先始コード
		addSendValues("triCodeBegin", triCodeBegin);
		// 取引先終了コード
		addSendValues("triCodeEnd", triCodeEnd);
		// 部門始コード
		addSendValues("depCodeBegin", depCodeBegin);
		// 部門終了コード
		addSendValues("depCodeEnd", depCodeEnd);
		// 取引先略称
		addSendValues("triNameS", triNameS);
		// 請求日
		addSendValues("seiDate", seiDate);
		// 請求伝票番号
		addSendValues("seiDenNo", seiDenNo);
		// 明細番号
		addSendValues("seiNo", seiNo);
		// 入金期日
		addSendValues("arDate", arDate);
		// 伝票番号
		addSendValues("denNo", denNo);
		// 処理区分
		addSendValues("flag", "search");
	}

	/**
	 * 消込ボタンのロックを解除する
	 * 
	 * @param bol true:解除
	 */
	void lockBtn(boolean bol) {
		// Enabled only after a search with at least one row; disabled in show and on communication
		// errors during search.
		dialog.btnSettle.setEnabled(bol);
	}

	/**
	 * 消込ボタン押下時
	 * 
	 * @return boolean(true)
	 */
	public boolean isSettle() {
		// Returns the flag kept by the dialog itself.
		return dialog.isSettle;
	}

	/**
	 * ダイアログ閉じる
	 */
	protected void disposeDialog() {
		// Only hides the dialog; no dispose call is made.
		dialog.setVisible(false);
	}

	/**
	 * 得意先jbuttonfield
	 * 
	 * @param bfield
	 */
	protected void customerSearch(TButtonField bfield) {
		try {
			// 得意先ダイアログ表示
			REFDialogCtrl dialogTri = new REFDialogCtrl(dialog.getParentFrame(), REFDialogCtrl.TRI_MST);
			if (dialog.ctrlBeginCustomer == bfield) {
				dialogTri.setEndCode(dialog.ctrlEndCustomer.getValue());
			} else {
				dialogTri.setStartCode(dialog.ctrlBeginCustomer.getValue());
			}

			// 処理中の値を引き継ぐ
			if (!Util.isNullOrEmpty(bfield.getValue())) {
				// A code already typed is set and searched before showing, so the lookup opens on
				// it.
				dialogTri.setCode(String.valueOf(bfield.getValue()));
				dialogTri.searchData(false);
			}
			dialogTri.show();
			if (dialogTri.isSettle()) {
				// 得意先情報取得
				String[] info = dialogTri.getCurrencyInfo();
				// On settle, element 0 is the code and element 1 the name shown beside the field;
				// focus returns to the field in either case.
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}
			bfield.getField().requestFocus();
		} catch (Exception e) {
			// 通信エラーです。
			errorHandler(dialog, e, "E00009");
		}
	}

	/**
	 * 部門jbuttonfield
	 * 
	 * @param bfield
	 */
	protected void departmentSearch(TButtonField bfield) {
		try {
			// 部門ダイアログ表示
			REFDialogCtrl dialogDep = new REFDialogCtrl(dialog.getParentFrame(), REFDialogCtrl.BMN_MST);
			if (dialog.ctrlBeginDepartment == bfield) {
				dialogDep.setEndCode(dialog.ctrlEndDepartment.getValue());
			} else {
				dialogDep.setStartCode(dialog.ctrlBeginDepartment.getValue());
			}
			// 処理中の値を引き継ぐ
			if (!Util.isNullOrEmpty(bfield.getValue())) {
				dialogDep.setCode(String.valueOf(bfield.getValue()));
				dialogDep.searchData(false);
			}
			dialogDep.show();
			if (dialogDep.isSettle()) {
				// 部門情報取得
				String[] info = dialogDep.getCurrencyInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}
			bfield.getField().requestFocus();
		} catch (Exception e) {
			// 通信エラーです。
			errorHandler(dialog, e, "E00009");
		}
	}

	/**
	 * 取引先・部門コードの入力チェック
	 * 
	 * @param bfield
	 * @return boolean(true)
	 */
	protected boolean verifyInput(TButtonField bfield) {
		try {
			String code = bfield.getValue();
			// An empty code is accepted and clears the shown name without a server call.
			if (Util.isNullOrEmpty(code)) {
				bfield.setNoticeValue("");
				return true;
			}
			addSendValues("kaiCode", getLoginUserCompanyCode());
			// Department fields ask for findDepName with depCode; every other field asks for
			// findTriName with triCode.
			if (dialog.ctrlBeginDepartment == bfield || dialog.ctrlEndDepartment == bfield) {
				addSendValues("flag", "findDepName");
				addSendValues("depCode", code);
			} else {
				addSendValues("flag", "findTriName");
				addSendValues("triCode", code);
			}
			if (!request(TARGET_SERVLET)) {
				errorHandler(dialog);
				return false;
			}
			Map map = getResult();
			if (!Util.isNullOrEmpty(Util.avoidNull(map.get("name")))) {
				bfield.setNoticeValue(Util.avoidNull(map.get("name")));
				return true;
			}
			// Unknown code: W00081 names the field type, then clearOldText is called, the name is
			// cleared and focus stays in the field, and false rejects the input.
			if (dialog.ctrlBeginDepartment == bfield || dialog.ctrlEndDepartment == bfield) {
				// 部門コードが存在しません
				super.showMessage(dialog, "W00081", "C00467");
			} else {
				// 取引先コードが存在しません
				super.showMessage(dialog, "W00081", "C00408");
			}
			bfield.clearOldText();
			bfield.setNoticeValue("");
			bfield.getField().requestFocus();

			return false;
		} catch (IOException e) {
			// 通信エラーです。
			errorHandler(dialog, e, "E00009");
			return true;
		}
	}

	/**
	 * チェック
	 * 
	 * @return true:検索可能。
	 */
	boolean checkAccountPayable() {

		// 始・終大小チェック
		if (!Util.isSmallerThen(dialog.ctrlBeginCustomer.getValue(), dialog.ctrlEndCustomer
			.getValue())) {
			// 開始から終了まで入力できません。 {0} を確認して下さい。
			super.showMessage(dialog, "W00036", "C00408");
			// The customer range is checked before the department range. Only the first failing
			// range is reported, with W00036 naming it, and focus goes to its start field.
			dialog.ctrlBeginCustomer.requestTextFocus();
			return false;
		} else if (!Util.isSmallerThen(dialog.ctrlBeginDepartment.getValue(),
			dialog.ctrlEndDepartment.getValue())) {
			// 開始から終了まで入力できません。 {0} を確認して下さい。
			super.showMessage(dialog, "W00036", "C00467");
			dialog.ctrlBeginDepartment.requestTextFocus();
			return false;
		}
		return true;
	}

	/**
	 * リストから選択されここから戻すデータ
	 * 
	 * @return 行ロックできた選択行ごとの各列の情報
	 * @throws IOException
	 */
	public List getSelectCellList() throws IOException {

		// 選択した範囲を取得
		Collection<JCCellRange> col = dialog.ssJournal.getSelectedCells();
		// Only the first selected range is read, from start_row to end_row inclusive. At least one
		// range must be selected, because ranges[0] is read.
		JCCellRange[] ranges = col.toArray(new JCCellRange[col.size()]);
		int startRow = ranges[0].start_row;
		int endRow = ranges[0].end_row;

		TableDataModel model = dialog.ssJournal.getDataView();

		List<String[]> list = new ArrayList<String[]>();

		// 各行 (複数選択対応 それぞれに離す)
		for (int count = startRow; count < endRow + 1; count++) {
			String[] result = new String[27];
			// 各列
			for (int i = 0; i < 27; i++) {

				result[i] = (String) model.getTableDataItem(count, i);

				// 通貨コードが空の場合は基軸通貨を持つ(一覧には空で表示されている)
				if (i == 15 && Util.isNullOrEmpty(result[i])) {
					// This restore relies on baseCurrency having been set by an earlier search.
					result[i] = baseCurrency;
				}

			}

			// 行ロックチェック
			boolean res = this.islockLine(result);
			if (res) {
				list.add(result);
			}
		}
		return list;
	}

	/**
	 * 小数点桁数から数値フォーマットを作成
	 * 
	 * @param decKeta 小数点桁数
	 * @return 数値フォーマット
	 */
	private String setNumberFormat(String decKeta) {
		// Empty digits give the integer pattern #,##0. Otherwise the count goes to
		// NumberFormatUtil.makeNumberFormat, and a non-numeric value throws NumberFormatException
		// from Integer.parseInt.
		if (Util.isNullOrEmpty(decKeta)) {
			return "#,##0"; // 整数
		}
		return NumberFormatUtil.makeNumberFormat(Integer.parseInt(decKeta));
	}

	/**
	 * エラーが無ければ、フォーマットされた数字の列を返す
	 * 
	 * @param number
	 * @param format 数値フォーマット
	 * @return フォーマットした数値
	 */
	private String getFormattedNumber(Object number, String format) {
		// Empty input gives an empty string, and an empty format returns the text unchanged.
		// Otherwise the value is parsed as a double and formatted, so 1234.56 with #,##0 gives
		// 1,235. Text with commas would fail Double.parseDouble, so getCalculateAmountData passes
		// BigDecimal values built from comma-free text.
		if (Util.isNullOrEmpty(number))
			return "";

		if (Util.isNullOrEmpty(format)) {
			return number.toString();
		}
		DecimalFormat decimalFormat = new DecimalFormat(format);
		return decimalFormat.format(Double.parseDouble(number.toString()));
	}

	/**
	 * 基軸通貨小数桁数取得
	 * 
	 * @return Map形式 digit(小数桁数), baseCurrency(基軸通貨)
	 * @throws IOException
	 */
	private Map<String, String> getBaseCurrencyDecKeta() throws IOException {
		// A separate server call; search reads the digit and baseCurrency keys of the returned
		// map.
		addSendValues("flag", "getBaseCurrencyDecKeta");
		if (!request(TARGET_SERVLET)) {
			errorHandler(dialog);
		}
		return getResult();

	}

}
