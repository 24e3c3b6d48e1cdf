/*
 * Drives the journal slip inquiry screen. The constructor builds the panel, disables the
 * drill-down and print buttons and fills defaults from the login user. find validates the criteria
 * through checkFun, sends them to the servlet asynchronously and turns the returned records into
 * table cells. Drill-down and printing both read the currently selected table row. The department
 * and person fields look up their names through the same servlet, and person lookups are filtered
 * by the department field. Parameters are queued with addSendValues before each request call.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.account.common.ui.APDrillDownDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.ARDrillDownDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.GLDrillDownDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TAsyncListener;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 仕訳照会指示パネルコントローラ
 */
public class GL0040SlipReferInstructionPanelCtrl extends TPanelCtrlBase {

	/** サーブレットのPATH */
	protected static final String TRAGET_SERVLET = "GL0040SlipReferInstructionServlet";

	/** 仕訳照会指示パネルクラス */
	protected GL0040SlipReferInstructionPanel panel;

	/**
	 * コンストラクター
	 */
	public GL0040SlipReferInstructionPanelCtrl() {
		super();
		try {
			panel = new GL0040SlipReferInstructionPanel(this);
			// Drill-down and print act on the selected row, so they stay disabled until a search
			// returns at least one row.
			lockBtn(false);
			initPanel();
		} catch (Exception e) {
			errorHandler(panel, e, "E00010"); // 初期化処理に失敗しました。
		}
	}

	/**
	 * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 画面の初期化
	 */
	protected void initPanel() {
		// 支払/入金日（開始）
		panel.dtBeginPaymentOrCashInDate.setValue(null);
		// 支払/入金日（終了）
		panel.dtEndPaymentOrCashInDate.setValue(null);
		// 伝票日付（開始）
		panel.dtBeginSlipDate.setValue(null);
		// 伝票日付（終了）
		panel.dtEndSlipDate.setValue(null);
		// ログインユーザ情報
		TUserInfo info = TClientLoginInfo.getInstance();
		// 部門
		panel.ctrlInputDepartment.setValue(info.getDepartmentCode());
		panel.ctrlInputDepartment.setNoticeValue(info.getDepartmentShortName());
		// 担当
		panel.ctrlInputPerson.setValue(info.getEmployerCode());
		panel.ctrlInputPerson.setNoticeValue(info.getEmployerShortName());
		// Update level 0 leaves both fields editable and level 1 locks both. Any other nonzero
		// level locks only the department, so level 2, for example, lets the user change the
		// person but not the department.
		if (info.getUpdateLevel() != 0) {
			panel.ctrlInputDepartment.getButton().setEnabled(false);
			panel.ctrlInputDepartment.getField().setEditable(false);
		} else {
			panel.ctrlInputDepartment.getButton().setEnabled(true);
			panel.ctrlInputDepartment.getField().setEditable(true);
		}
		if (info.getUpdateLevel() == 1) {
			panel.ctrlInputPerson.getButton().setEnabled(false);
			panel.ctrlInputPerson.getField().setEditable(false);
		} else {
			panel.ctrlInputPerson.getButton().setEnabled(true);
			panel.ctrlInputPerson.getField().setEditable(true);
		}

		// 処理結果リスト
		setDataList(new Vector(0));
	}

	/**
	 * 結果リストの設定．
	 * 
	 * @param cells データ
	 */
	protected void setDataList(Vector cells) {
		// データソースの作成
		JCVectorDataSource ds = new JCVectorDataSource();
		// データソース
		ds.setCells(cells);
		// 列数
		ds.setNumColumns(18);
		// 取得行数の設定
		ds.setNumRows(cells.size());
		// データーソースを仕訳照会指示テーブルに設定
		panel.ssSlipList.setDataSource(ds);
		// 選択行のセット・表示
		panel.ssSlipList.setRowSelection(0, 0);
		// Row 0 is selected even when cells is empty, as with the empty table set up by initPanel.
		panel.ssSlipList.setCurrentCell(0, 0);
	}

	/**
	 * ボタン（ドリルダウン，印刷）使用設定
	 * 
	 * @param boo 対象が存在の場合trueを設定する．
	 */
	protected void lockBtn(boolean boo) {
		// ドリルダウン
		panel.btnDrillDown.setEnabled(boo);
		// 印刷
		panel.btnPrint.setEnabled(boo);
	}

	/**
	 * 検索
	 */
	protected void find() {
		try {
			// 入力チェック
			if (!checkFun()) {
				// checkFun has already shown its message and moved focus, so nothing is sent.
				return;
			}
			// 伝票番号(開始)
			String beginSlipNumbe = Util.avoidNull(panel.ctrlBeginSlipNumber.getValue());
			// 伝票番号(終了)
			String endSlipNumber = Util.avoidNull(panel.ctrlEndSlipNumber.getValue());
			// 部門コード
			String departmentCode = Util.avoidNull(panel.ctrlInputDepartment.getValue());
			// 担当者コード
			String personCode = Util.avoidNull(panel.ctrlInputPerson.getValue());
			// 伝票日付(開始)
			String beginSlipDate = "";
			// The date is formatted with its time and cut to the first 10 characters, which keeps
			// only the date part. An unset date is still sent, as an empty string.
			if (panel.dtBeginSlipDate.getValue() != null) {
				beginSlipDate = DateUtil.toYMDHMSString(panel.dtBeginSlipDate.getValue());
				beginSlipDate = beginSlipDate.substring(0, 10);
			}
			// 伝票日付(終了)
			String endSlipDate = "";
			if (panel.dtEndSlipDate.getValue() != null) {
				endSlipDate = DateUtil.toYMDHMSString(panel.dtEndSlipDate.getValue());
				endSlipDate = endSlipDate.substring(0, 10);
			}
			// 支払/入金日(開始)
			String beginPaymentOrCashInDate = "";
			if (panel.dtBeginPaymentOrCashInDate.getValue() != null) {
				beginPaymentOrCashInDate = DateUtil.toYMDHMSString(panel.dtBeginPaymentOrCashInDate.getValue());
				beginPaymentOrCashInDate = beginPaymentOrCashInDate.substring(0, 10);
			}
			// 支払/入金日(終了)
			String endPaymentOrCashInDate = "";
			if (panel.dtEndPaymentOrCashInDate.getValue() != null) {
				endPaymentOrCashInDate = DateUtil.toYMDHMSString(panel.dtEndPaymentOrCashInDate.getValue());
				endPaymentOrCashInDate = endPaymentOrCashInDate.substring(0, 10);
			}
			// 更新区分
			// 選択の区分コード値，カンマ区切り，',' を取出す．
			int[] updTypes = panel.ssUpdateDivision.getSelectedCodes();
			// カンマ区切りのString文字列
			super.addSendValues("updateCode", StringUtil.toDelimitString(updTypes));

			// 伝票種別
			String[] slipTypes = panel.ssSlipType.getSelectedCodes();
			// カンマ区切りのString文字列
			super.addSendValues("denSyuCode", StringUtil.toDelimitString(slipTypes));

			// フラグ
			super.addSendValues("flag", "find");
			// 会社コード
			super.addSendValues("kaiCode", getLoginUserCompanyCode());
			// 伝票番号(開始)
			super.addSendValues("beginSlipNumbe", beginSlipNumbe);
			// 伝票番号(終了)
			super.addSendValues("endSlipNumber", endSlipNumber);
			// 部門コード
			super.addSendValues("departmentCode", departmentCode);
			// 担当者コード
			super.addSendValues("usrCode", personCode);
			// 伝票日付(開始)
			super.addSendValues("beginSlipDate", beginSlipDate);
			// 伝票日付(終了)
			super.addSendValues("endSlipDate", endSlipDate);
			// 支払/入金日(開始)
			super.addSendValues("beginPaymentOrCashInDate", beginPaymentOrCashInDate);
			// 支払/入金日(終了)
			super.addSendValues("endPaymentOrCashInDate", endPaymentOrCashInDate);
			// On success, getResultList holds one List per record, and each List is converted
			// value by value into a display row.
			requestAsync(TRAGET_SERVLET, new TAsyncListener() {
				public void after(boolean isSuccess) {
					if (!isSuccess) {
						errorHandler();
						return;
					}
					Vector<Vector> cells = new Vector<Vector>();
					if (getResultList().size() != 0) { // デ－タが存在ある場合
						Iterator recordIte = getResultList().iterator();
						int row = 0;
						while (recordIte.hasNext()) {
							Iterator dataIte = ((List) recordIte.next()).iterator();
							Vector<String> colum = new Vector<String>();
							int column = 0;
							while (dataIte.hasNext()) {
								// Each raw value is made null-safe and stored first. The column
								// checks below place formatted values at the same index with
								// Vector.add(index, value), which inserts the value and pushes the
								// stored one a place to the right.
								String strResult = Util.avoidNull(dataIte.next());
								colum.add(column, strResult);
								// Update codes 1, 2, 3, 4, 11 and 12 each map to a word resource.
								// Any other code gets no label.
								if (column == 8) {
									// 更新区分
									if (!"".equals(strResult) && "1".equals(strResult)) {
										colum.add(column, getWord("C01258"));
									}
									if (!"".equals(strResult) && "2".equals(strResult)) {
										colum.add(column, getWord("C00157"));
									}
									if (!"".equals(strResult) && "3".equals(strResult)) {
										colum.add(column, getWord("C01616"));
									}
									if (!"".equals(strResult) && "4".equals(strResult)) {
										colum.add(column, getWord("C00169"));
									}
									if (!"".equals(strResult) && "11".equals(strResult)) {
										colum.add(column, getWord("C01617"));
									}
									if (!"".equals(strResult) && "12".equals(strResult)) {
										colum.add(column, getWord("C01615"));
									}
								}
								// "0" shows word C00372. Any other nonblank value, e.g. "3", shows
								// as "3" followed by word C00373.
								if (column == 9) {
									// "0"とそれ以外で表示文言を切り替える
									if (!"".equals(strResult) && "0".equals(strResult)) {
										colum.add(column, getWord("C00372"));
									}
									if (!"".equals(strResult) && !"0".equals(strResult)) {
										colum.add(column, strResult + getWord("C00373"));
									}
								}
								// 日付列の書式変換
								if ((column == 2 || column == 13)
									&& !"".equals(strResult) && 10 <= strResult.length()) {
									// Values of at least 10 characters are parsed and rewritten as
									// year-month-day. Shorter values keep only their raw entry.
									try {
										strResult = DateUtil.toYMDString(DateUtil.toYMDDate(strResult));
									} catch (ParseException e) {
										// After a parse failure the error is reported and the
										// first 10 characters of the raw value are used instead.
										errorHandler(panel, e, "E00009"); // データ取得に失敗しました。
									}
									colum.add(column, strResult.substring(0, 10));
								}
								// 小数点以下桁数による金額列の書式設定
								if (column == 18 && !"".equals(strResult)) {
									// 小数点以下桁数
									int intDecKeta = Integer.parseInt(strResult);
									// Column 18 gives the number of decimal places for the amount
									// at index 12; a value of 2, for example, formats that amount
									// with two decimals. Integer.parseInt throws
									// NumberFormatException for a non-numeric value.
									colum.set(12, NumberFormatUtil.formatNumber(colum.get(12), intDecKeta));
								}
								column++;
							} // columループ終わり。
							cells.add(row, colum);
							row++;
						} // recordIteループ終わり。
					} else {
						// An empty result still reaches setDataList below, which clears the rows
						// of any earlier search.
						showMessage(panel, "W00100"); // データが存在しません。
						panel.ctrlBeginSlipNumber.requestTextFocus();
					}
					// 画面内容の反映
					setDataList(cells);
					// ボタン使用設定
					lockBtn(panel.ssSlipList.getDataSource().getNumRows() != 0);
					// 選択行の設定
					panel.ssSlipList.setRowSelection(0, 0);
					// Buttons are enabled only when the new data has rows.
					panel.ssSlipList.setCurrentCell(0, 0);
				}
			});
		} catch (Exception e) {
			// A failure while preparing or sending the request leaves drill-down and print
			// disabled.
			lockBtn(false);
			errorHandler(panel, e, "E00009"); // データ取得に失敗しました。
		}
	}

	/**
	 * 入力のチェック
	 * 
	 * @return 正常の場合はtrue, 異常の場合はfalseを戻す
	 */
	public boolean checkFun() {
		// 伝票日付FromTo逆転
		if (!"".equals(Util.avoidNull(panel.dtBeginSlipDate.getValue()))
			&& !"".equals(Util.avoidNull(panel.dtEndSlipDate.getValue()))
			&& !Util.isSmallerThenByYMD(panel.dtBeginSlipDate.getValue(), panel.dtEndSlipDate.getValue())) {

			//「開始～終了」の日付大小が不正です。
			showMessage(panel, "W00035", "C00599"); // 伝票日付
			// フォーカス移動
			panel.dtBeginSlipDate.requestTextFocus();
			// Date ranges are checked only when both ends are set. The checks stop at the first
			// failure, so one message appears and focus goes to that field.
			return false;
		}
		// 支払/入金日FromTo逆転
		if (!"".equals(Util.avoidNull(panel.dtBeginPaymentOrCashInDate.getValue()))
			&& !"".equals(Util.avoidNull(panel.dtEndPaymentOrCashInDate.getValue()))
			&& !Util.isSmallerThenByYMD(panel.dtBeginPaymentOrCashInDate.getValue(),
				panel.dtEndPaymentOrCashInDate.getValue())) {

			//「開始～終了」の日付大小が不正です。
			showMessage(panel, "W00035", "C00600"); // 支払/入金日
			// フォーカス移動
			panel.dtBeginPaymentOrCashInDate.requestTextFocus();
			return false;
		}
		// 伝票番号Fromtoチェック
		if (!Util.isSmallerThen(panel.ctrlBeginSlipNumber.getValue(), panel.ctrlEndSlipNumber.getValue())) {

			//「開始～終了」の値の大小が不正です。
			showMessage(panel, "W00036", "C00605"); // 伝票番号
			// フォーカス移動
			panel.ctrlBeginSlipNumber.requestTextFocus();
			// Slip numbers are compared by Util.isSmallerThen on the raw field values, without the
			// emptiness guard used for the dates.
			return false;
		}
		// 更新区分
		if (!panel.ssUpdateDivision.isSelected()) {

			//必須選択項目です。
			showMessage(panel, "W00143", "C01069"); // 更新区分

			panel.ssUpdateDivision.requestFocus();
			// Both the update type list and the slip type list need at least one selection,
			// because find sends their selected codes as delimited strings.
			return false;
		}
		// 伝票種別
		if (!panel.ssSlipType.isSelected()) {

			//必須選択項目です。
			showMessage(panel, "W00143", "C00917"); // 伝票種別

			panel.ssSlipType.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * データ区分に応じたドリルダウン画面を表示．
	 */
	protected void drillDown() {
		try {
			// 選択行
			int nomRow = panel.ssSlipList.getCurrentRow();

			// The selected row supplies the slip number from column 0, the slip date from column 2
			// and the data kind from column 16.
			TableDataModel model = panel.ssSlipList.getDataView();
			// 会社コード
			String kaiCode = getLoginUserCompanyCode();
			// 伝票番号;
			String swkDenNo = Util.avoidNull(model.getTableDataItem(nomRow, 0));
			// 伝票日付;
			String swkDenDate = Util.avoidNull(model.getTableDataItem(nomRow, 2));
			// データ区分;
			String dataKbn = Util.avoidNull(model.getTableDataItem(nomRow, 16));

			// 画面制御
			locked(true);

			// Data kinds 21, 22 and 23 open the payables dialog and 31 opens the receivables
			// dialog. Any other value, including an empty one, opens the general ledger dialog,
			// and only that dialog also receives the data kind.
			if ("23".equals(dataKbn)
				|| "22".equals(dataKbn)
				|| "21".equals(dataKbn)) {
				// 買掛金ドリルダウン
				APDrillDownDialogCtrl dialog = new APDrillDownDialogCtrl(panel.getParentFrame(), kaiCode, DateUtil
					.toYMDDate(swkDenDate), swkDenNo);

				dialog.show();

			} else if ("31".equals(dataKbn)) {
				// 売掛金ドリルダウン
				ARDrillDownDialogCtrl dialog = new ARDrillDownDialogCtrl(panel.getParentFrame(), kaiCode, DateUtil
					.toYMDDate(swkDenDate), swkDenNo);

				dialog.show();

			} else {
				// 総勘定ドリルダウン
				GLDrillDownDialogCtrl dialog = new GLDrillDownDialogCtrl(panel.getParentFrame(), kaiCode, DateUtil
					.toYMDDate(swkDenDate), swkDenNo, dataKbn);

				dialog.show();

			}
		} catch (Exception e) {
			// Within this method, locked(true) is undone only when opening a dialog throws.
			locked(false);
			errorHandler(panel, e, "E00009"); // データ取得に失敗しました。
		}
	}

	/**
	 * レポートの印刷
	 */
	protected void printReport() {
		try {
			// 選択行
			int nomRow = panel.ssSlipList.getCurrentRow();

			TableDataModel model = panel.ssSlipList.getDataView();

			// When column 20 equals "1", printing stops with message I00067 before any
			// confirmation is asked.
			String tukeKbn = Util.avoidNull(model.getTableDataItem(nomRow, 20));
			if ("1".equals(tukeKbn)) {
				showMessage(panel, "I00067");
				return;
			}
			// Declining the Q00011 confirmation ends the method without a request.
			if (!showConfirmMessage(panel, "Q00011")) {
				return;
			}
			// データ区分;
			String dataKbn = Util.avoidNull(model.getTableDataItem(nomRow, 16));
			// 伝票種別;
			String denSyu = Util.avoidNull(model.getTableDataItem(nomRow, 19));
			// フラグ
			String strFlag = "printReport";
			// 会社コード
			String strKaiCode = getLoginUserCompanyCode();
			// 伝票番号
			String swkDenNo = Util.avoidNull(model.getTableDataItem(nomRow, 0));
			// Servletパスの名前とパラメータを渡す
			Map<String, Object> mapUrl = new HashMap<String, Object>();
			// These parameters travel in a map passed to downloadAsync, not through addSendValues.
			mapUrl.put("flag", strFlag);
			mapUrl.put("kaiCode", strKaiCode);
			mapUrl.put("swkDenNo", swkDenNo);
			mapUrl.put("dataKbn", dataKbn);
			mapUrl.put("denSyu", denSyu);
			// <CALL SERVLET>
			downloadAsync(panel, TRAGET_SERVLET, mapUrl);

		} catch (Exception e) {
			errorHandler(panel, e, "W00083");
		}
	}

	/**
	 * 部門コードボタン押下イベント
	 * 
	 * @param bfield 部門コードボタンフィールド
	 */
	protected void curSearch(TButtonField bfield) {
		try {
			REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.BMN_MST);
			dialog.setKaiCode(getLoginUserCompanyCode());
			// A non-empty field value is searched in the dialog before it is shown.
			if (!Util.isNullOrEmpty(bfield.getValue())) {
				dialog.setCode(String.valueOf(bfield.getValue()));
				dialog.searchData(false);
			}
			dialog.show();

			if (dialog.isSettle()) {
				String[] info = dialog.getCurrencyInfo();
				// info holds the chosen code at index 0 and its name at index 1. The person is
				// then cleared, because person lookups are filtered by the department field.
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
				// 担当者
				panel.ctrlInputPerson.setValue("");
				panel.ctrlInputPerson.setNoticeValue("");
			}
			// Focus returns to the field whether or not a choice was made.
			bfield.requestTextFocus();
		} catch (Exception e) {
			errorHandler(panel, e, "E00009"); // データ取得に失敗しました。
		}
	}

	/**
	 * 担当者コードボタン押下イベント
	 * 
	 * @param bfield 担当者コードボタンフィールド
	 */
	protected void personCurSearch(TButtonField bfield) {
		try {

			REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.EMP_MST);
			dialog.setKaiCode(getLoginUserCompanyCode());
			// 部門
			String depCode = panel.ctrlInputDepartment.getValue();
			// 一覧条件をセット
			dialog.setDepCodeKbn("1"); // 一覧セットをする条件
			// The department condition uses whatever is currently typed in the department field.
			dialog.setDepCode(depCode); // 部門コード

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
			errorHandler(panel, e, "E00009"); // データ取得に失敗しました。
		}
	}

	/**
	 * 部門コードLostFocus
	 * 
	 * @param bfield 部門コードボタンフィールド
	 * @return 正常の場合はtrue
	 */
	protected boolean lostFocus(TButtonField bfield) {
		try {
			// 入力値
			String code = bfield.getValue();
			// The shown name is cleared first so that no stale name stays beside a changed code.
			// An empty code is accepted without a lookup.
			bfield.setNoticeValue("");
			if (Util.isNullOrEmpty(code)) {
				return true;
			}
			addSendValues("flag", "department");
			addSendValues("kaiCode", getLoginUserCompanyCode());
			addSendValues("curCode", code);

			// A failed request counts as no matching department. The method calls clearOldText,
			// returns focus and clears the dependent person field.
			if (!request(TRAGET_SERVLET)) {
				showMessage(panel, "W00081", "C00698"); // データがありません。(コード:{0})
				bfield.clearOldText();
				bfield.requestTextFocus();
				// 担当者
				panel.ctrlInputPerson.setValue("");
				panel.ctrlInputPerson.setNoticeValue("");
				return false;
			}
			// 参照結果
			Map map = getResult();
			// The looked-up name comes back under the key "key".
			bfield.setNoticeValue(Util.avoidNull(map.get("key")));

		} catch (IOException e) {
			// After an IOException the method still returns true.
			errorHandler(panel, e, "E00009"); // データ取得に失敗しました。
		}
		return true;
	}

	/**
	 * 担当者コードLostFocus
	 * 
	 * @param bfield 担当者コードボタンフィールド
	 * @return 正常の場合はtrue
	 */
	protected boolean personLostFocus(TButtonField bfield) {
		try {
			// 入力値
			String code = bfield.getValue();
			// 部門コード
			String depCode = panel.ctrlInputDepartment.getValue();
			bfield.setNoticeValue("");
			if (Util.isNullOrEmpty(code)) {
				return true;
			}
			addSendValues("flag", "person");
			addSendValues("kaiCode", getLoginUserCompanyCode());
			addSendValues("curCode", code);
			// The department code is sent so that the person is looked up within that department.
			addSendValues("depCode", depCode);

			if (!request(TRAGET_SERVLET)) {
				showMessage(panel, "W00081", "C01712"); // データがありません。(コード:{0})

				// Unlike the department check, a person code that is not found leaves the typed
				// text and the other fields as they are.
				bfield.requestTextFocus();

				return false;
			}
			// 参照結果
			Map map = getResult();
			bfield.setNoticeValue(Util.avoidNull(map.get("key")));

		} catch (IOException e) {
			errorHandler(panel, e, "E00009"); // データ取得に失敗しました。
		}
		return true;
	}
}
