/*
 * Drives a screen that lists slips, lets the user approve, reject or cancel approval for a block
 * of rows, and opens a detail dialog for a single slip. Every server exchange goes through
 * addSendValues followed by request or requestAsync against the same servlet, with a FLAG value
 * selecting the operation. The search path runs find, then reflesh, then getDateList, whose
 * callback fills the list through setDataList. Each action callback recolours the affected rows
 * through changeSlipTypeApproveStatus, which depends on the ds and selected-row fields left by the
 * previous calls. The department and person fields are checked against the server on focus loss
 * and again before searching.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Color;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.account.common.ui.APDrillDownDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.ARDrillDownDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.GLDrillDownDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TAsyncListener;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.DEN_SYU_MST;

/**
 * 承認済入力指示情報照会コントローラークラス
 */
public class GL0050ApproveInputInstructionPanelCtrl extends TPanelCtrlBase {

	/** プログラムID */
	protected static final String PROGRAM_ID = "GL0050";

	/** サーバサイドのクラスを指定する */
	protected static final String TRAGET_SERVLET = "GL0050ApproveInputInstructionServlet";

	/**
	 * Index of the list column that shows the approval status; getDateList moves the status word
	 * into this position, and setSendParameters and changeSlipTypeApproveStatus read and write it
	 * here.
	 */
	protected static int COLUMN_UPD_KBN = 0;

	/** 存在エラー */
	protected static final int WARN_NOT_EXIST = 1;

	/** 使用中エラー */
	protected static final int WARN_ALREADY_LOCKED = 2;

	/** 範囲外エラー */
	protected static final int WARN_OUT_OF_RANGE = 3;

	/** 承認済 */
	protected String aprvWord1 = MessageUtil.getWord(getLoginLanguage(), "C01258");

	/** 承認無 */
	protected String aprvWord2 = MessageUtil.getWord(getLoginLanguage(), "C00157");

	/** 承認取消待 */
	protected String aprvWord3 = MessageUtil.getWord(getLoginLanguage(), "C01616");

	/** 報告済 */
	protected String aprvWord4 = MessageUtil.getWord(getLoginLanguage(), "C01617");

	/** 報告無 */
	protected String aprvWord5 = MessageUtil.getWord(getLoginLanguage(), "C01615");

	/** パネル */
	protected GL0050ApproveInputInstructionPanel panel;

	/**
	 * Data source behind the slip list, replaced on every setDataList call;
	 * changeSlipTypeApproveStatus returns early while it is still null.
	 */
	JCVectorDataSource ds;

	/** 選択された開始行 */
	protected int selectStartRow = 0;

	/** 選択された終了行 */
	protected int selectEndRow = 0;

	/**
	 * コンストラクタ
	 */
	public GL0050ApproveInputInstructionPanelCtrl() {
		// Builds the panel, then disables the action buttons and installs an empty list so that
		// nothing can be acted on before a search. Any failure is reported with E00010.
		try {
			panel = new GL0050ApproveInputInstructionPanel(this);
			lockBtn();
			setDataList(new Vector<Vector>());
			panel.ctrlBeginSlipNumber.grabFocus();
			// Clears all four date fields, so each date range starts out unbounded and checkFun
			// skips it until both ends are filled.
			panel.dtBeginPaymentOrCashInDate.setValue(null);
			panel.dtEndPaymentOrCashInDate.setValue(null);
			panel.dtBeginSlipDate.setValue(null);
			panel.dtEndSlipDate.setValue(null);
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010");
		}
	}

	/*
	 * (非 Javadoc)
	 * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 日付チェック
	 * @return true:正常
	 */
	protected boolean checkFun() {

		// 伝票日付
		if (panel.dtBeginSlipDate.getValue() != null && panel.dtEndSlipDate.getValue() != null) {
			// Compares the slip dates only when both ends are set; when the utility rejects the
			// pair, the warning is shown and focus returns to the begin field.
			if (!Util.isSmallerThenByYMD(panel.dtBeginSlipDate.getValue(), panel.dtEndSlipDate.getValue())) {
				super.showMessage(panel, "W00035", new Object[] { "C00599" });
				panel.dtBeginSlipDate.requestTextFocus();

				return false;
			}
		}

		// 支払日／入金日
		if (panel.dtBeginPaymentOrCashInDate.getValue() != null && panel.dtEndPaymentOrCashInDate.getValue() != null) {
			if (!Util.isSmallerThenByYMD(panel.dtBeginPaymentOrCashInDate.getValue(), panel.dtEndPaymentOrCashInDate
				.getValue())) {
				super.showMessage(panel, "W00035", new Object[] { "C00600" });
				panel.dtBeginPaymentOrCashInDate.requestTextFocus();

				return false;
			}
		}

		// 伝票番号
		if (!Util.isSmallerThen(panel.ctrlBeginSlipNumber.getValue(), panel.ctrlEndSlipNumber.getValue())) {
			// Unlike the date checks, the slip-number comparison runs even when either end is
			// blank, so how Util.isSmallerThen treats empty values decides whether a one-sided
			// range passes.
			super.showMessage(panel, "W00036", new Object[] { "C00605" });
			panel.ctrlBeginSlipNumber.requestTextFocus();

			return false;
		}

		// Reaching this point means every range that was filled in is in order.
		return true;
	}

	/**
	 * ロック初期化
	 */
	protected void lockBtn() {
		// Disables the five action buttons together; unlockBtn re-enables exactly the same set
		// once a search returns rows.
		panel.btnApprove.setEnabled(false);
		panel.btnNegation.setEnabled(false);
		panel.btnAllSelections.setEnabled(false);
		panel.btnDrilldown.setEnabled(false);
		panel.btnApprovalCancell.setEnabled(false);
	}

	/**
	 * 検索処理
	 */
	protected synchronized void find() {

		// The checks run in a fixed order: department code, then person code, then date ranges,
		// then the selections inside reflesh. The first failure stops the search, so no request is
		// sent. Only an IOException from the code checks reaches the catch.
		try {
			// 入力部門チェック
			if (!checkCode(panel.ctrlInputDepartment, "department")) {
				panel.btnSearch.requestFocus();
				super.showMessage(panel, "W00081", new Object[] { "C01280" });
				return;
			}

			// 入力担当者チェック
			if (!checkCode(panel.ctrlInputPerson, "person")) {
				panel.btnSearch.requestFocus();
				super.showMessage(panel, "W00081", new Object[] { "C01278" });
				return;
			}

			// 日付範囲チェック
			if (!checkFun()) {
				return;
			}

			// 再表示
			if (reflesh()) {
				return;
			}

		} catch (IOException e) {
			// On a communication failure the buttons are locked again, so actions cannot run
			// against a list that may be stale.
			lockBtn();
			errorHandler(panel.getParentFrame(), e, "E00009");

		}

	}

	/**
	 * 伝票種別ステータス
	 * @param startRow
	 * @param endRow
	 * @param list
	 * @throws ParseException
	 */
	protected void changeSlipTypeApproveStatus(int startRow, int endRow, List<List<String>> list) throws ParseException {

		// Nothing can be recoloured before setDataList has created the data source.
		if (ds == null) return;

		int size = ds.getNumRows();

		// An empty table, or a start row past the end, leaves everything unchanged.
		if (size <= 0 || size <= startRow) return;

		// Clamps the end row into the table; for example, with 5 rows and endRow 9 the loop stops
		// at row 4.
		if (size <= endRow) {
			endRow = size - 1;
		}

		// Rows are read from the view model, which can differ from the data source's order, so
		// each row's source index is found again by key below.
		TableDataModel model = panel.ssSlipList.getDataView();

		for (int row = startRow; row <= endRow; row++) {

			String denCode = Util.avoidNull(model.getTableDataItem(row, 1));
			Date denDate = DateUtil.toYMDDate((String) model.getTableDataItem(row, 3));

			// The slip number (column 1) and slip date (column 3) of the view row are the key used
			// to find that slip's new update code in the server reply.
			int updKbn = searchSlipTypeFromSpread(list, denCode, denDate);
			CellStyleModel csm = null;
			String status = null;
			switch (updKbn) {
				case 1:
					csm = styleColor1;
					status = aprvWord1;
					break;
				case 2:
					csm = styleColor2;
					status = aprvWord2;
					break;
				case 3:
					csm = styleColor3;
					status = aprvWord3;
					break;
				case 11:
					csm = styleColor4;
					status = aprvWord4;
					break;
				case 12:
					csm = styleColor5;
					status = aprvWord5;
					break;
				default:
					break;
			}

			// Scans the data source for the row whose slip number and date string both match the
			// view row. Only the first match is updated, and the status text is written to the
			// source while the colour is set on the view row.
			if (csm != null) {
				for (int i = 0; i < ds.getNumRows(); i++) {

					String dsDenCode = (String) ds.getTableDataItem(i, 1);
					String vwDenDate = (String) model.getTableDataItem(row, 3);
					String dsDenDate = (String) ds.getTableDataItem(i, 3);

					if (denCode.equals(dsDenCode) && vwDenDate.equals(dsDenDate)) {

						ds.setCell(i, COLUMN_UPD_KBN, status);
						panel.ssSlipList.setCellStyle(row, COLUMN_UPD_KBN, csm);
						break;
					}
				}
			}
		}
	}

	/**
	 * 変更した伝票種別のステータスをスプレッドから検索
	 * @param list
	 * @param denCode
	 * @param denDate
	 * @return 更新区分
	 * @throws ParseException
	 */
	protected int searchSlipTypeFromSpread(List<List<String>> list, String denCode, Date denDate) throws ParseException {

		// Linear search over the server reply; the first row matching both slip number and parsed
		// date decides the result.
		Iterator i = list.iterator();

		while (i.hasNext()) {

			List col = (List) i.next();

			// Rows of a single element are error codes rather than slip data, so they are skipped
			// here.
			if (col != null && col.size() > 1) {

				String sDenCode = (String) col.get(0);
				String sDenDate = (String) col.get(2);
				// Each reply row holds the slip number at index 0, the date at index 2 and the
				// update code at index 8.
				String sUpdKbn = (String) col.get(8);

				if (sDenCode != null && sDenDate != null) {

					Date dDenDate = DateUtil.toYMDDate(sDenDate);

					if (sDenCode.equals(denCode) && dDenDate.equals(denDate)) {

						return Util.avoidNullAsInt(sUpdKbn);
					}
				}
			}
		}

		// -1 matches no case in the caller's switch, so rows missing from the reply keep their
		// current status and colour.
		return -1;
	}

	/**
	 * 承認処理
	 */
	protected void approve() {
		// 選択されている行を取得
		Collection collection = panel.ssSlipList.getSelectedCells();

		// With no selection nothing is sent. Only the first selected range is used, so any further
		// ranges are ignored.
		if (collection == null || collection.isEmpty()) return;

		int startRow = ((JCCellRange) ((Vector) collection).get(0)).start_row;
		int endRow = ((JCCellRange) ((Vector) collection).get(0)).end_row;

		// A selection dragged upward arrives reversed; for example, start 7 and end 3 become rows
		// 3 to 7, a range of 5.
		if (endRow < startRow) {
			int tmp = endRow;
			endRow = startRow;
			startRow = tmp;
		}

		// Kept in fields because the asynchronous callback runs after this method returns and
		// needs the same rows for recolouring.
		selectStartRow = startRow;
		selectEndRow = endRow;

		TableDataModel model = panel.ssSlipList.getDataView();

		int range = (endRow - startRow) + 1;

		// Sends one entry per selected row, taken from the rows shown in the view, starting at the
		// top of the range.
		setSendParameters(startRow, model, range);

		// 送った送ったリクエスト区分により処理指定
		super.addSendValues("FLAG", "approve");
		super.addSendValues("PROGRAM_ID", PROGRAM_ID);

		// servlet処理
		requestAsync(TRAGET_SERVLET, new TAsyncListener() {

			// In a reply row of one element, that element is an error code counted by kind; any
			// other row is copied as data. Of the counters, only the lock count is reported to the
			// user.
			public void after(boolean isSuccess) {
				try {

					if (!isSuccess) {
						errorHandler();
						return;
					}

					Vector<Vector> lstCell = new Vector<Vector>();
					List<List<String>> list = getResultList();

					int errNotExist = 0;
					int errLocked = 0;
					int errOutOfRange = 0;

					if (list.size() > 0) {
						int row = 0;
						for (Iterator recordIte = list.iterator(); recordIte.hasNext(); row++) {
							List recordIteList = (List) recordIte.next();
							// エラーがないですか場合
							if (recordIteList.size() != 1) {
								Iterator dataIte = recordIteList.iterator();
								Vector<String> colum = new Vector<String>();
								int column = 0;
								for (; dataIte.hasNext(); column++) {
									String strResult = Util.avoidNull(dataIte.next());
									colum.add(column, strResult);
								}
								lstCell.add(colum);
							} else // エラーある場合
							{
								// A non-numeric single value would throw NumberFormatException
								// here, which the catch below reports as E00009.
								int err = Integer.parseInt((String) recordIteList.get(0));
								if (err == WARN_NOT_EXIST) {
									errNotExist += 1;
								} else if (err == WARN_ALREADY_LOCKED) {
									errLocked += 1;
								} else if (err == WARN_OUT_OF_RANGE) {
									errOutOfRange += 1;
								}
							}
						}
					}

					// 伝票種別ステータスを変更
					changeSlipTypeApproveStatus(selectStartRow, selectEndRow, list);

					// The lock warning, with its count, takes precedence; the completion message
					// appears only when no row was locked and at least one data row came back.
					if (errLocked > 0) {
						showMessage(panel, "W00117", new Object[] { String.valueOf(errLocked) });
					} else if (lstCell.size() != 0) {
						showMessage(panel, "I00008");
					}

					// 日付範囲チェック
					if (!checkFun()) {
						// データテーブルリセット
						setDataList(new Vector(0));
						// If the search conditions became invalid while the request ran, the list
						// is emptied and the buttons are locked rather than left showing stale
						// rows.
						lockBtn();
						return;
					}
					// 更新区分がない場合
					if (!checkUpdateDivision()) {
						// The same emptying happens when no update division or no slip type is
						// selected any more.
						showMessage(panel, "I00040", new Object[] { "C01069" });
						panel.ssUpdateDivision.requestFocus();
						// データテーブルリセット
						Vector cells = new Vector();
						setDataList(cells);
						lockBtn();
						return;
					}
					// 伝票種別ないですか場合
					if (!checkSlipType()) {
						showMessage(panel, "I00040", new Object[] { "C01608" });
						panel.ssSlipType.requestFocus();
						// データテーブルリセット
						Vector cells = new Vector();
						setDataList(cells);
						lockBtn();
						return;
					}
				} catch (Exception e) {
					errorHandler(panel.getParentFrame(), e, "E00009");
				}
			}
		});
	}

	/**
	 * 否認処理
	 */
	protected void negation() {
		// 選択されている行を取得
		Collection collection = panel.ssSlipList.getSelectedCells();

		// Same flow as approve, sending the FLAG value "negation"; the reply is handled
		// identically.
		if (collection == null || collection.isEmpty()) return;

		int startRow = ((JCCellRange) ((Vector) collection).get(0)).start_row;
		int endRow = ((JCCellRange) ((Vector) collection).get(0)).end_row;

		if (endRow < startRow) {
			int tmp = endRow;
			endRow = startRow;
			startRow = tmp;
		}

		selectStartRow = startRow;
		selectEndRow = endRow;

		TableDataModel model = panel.ssSlipList.getDataView();

		int range = (endRow - startRow) + 1;

		setSendParameters(startRow, model, range);

		// 送った送ったリクエスト区分により処理指定
		super.addSendValues("FLAG", "negation");
		super.addSendValues("PROGRAM_ID", PROGRAM_ID);

		// servlet処理
		requestAsync(TRAGET_SERVLET, new TAsyncListener() {

			public void after(boolean isSuccess) {
				try {

					if (!isSuccess) {
						errorHandler();
						return;
					}

					List<List<String>> list = getResultList();
					Vector<Vector> lstCell = new Vector<Vector>();

					int errNotExist = 0;
					int errLocked = 0;
					int errOutOfRange = 0;
					if (list.size() > 0) {
						int row = 0;
						for (Iterator recordIte = list.iterator(); recordIte.hasNext(); row++) {
							List recordIteList = (List) recordIte.next();
							// エラーがないですか場合
							if (recordIteList.size() != 1) {
								Iterator dataIte = recordIteList.iterator();
								Vector<String> colum = new Vector<String>();
								int column = 0;
								for (; dataIte.hasNext(); column++) {
									colum.add(column, Util.avoidNull(dataIte.next()));
								}

								// 一覧再表示処理のため追加
								lstCell.add(colum);
							} else // エラーある場合
							{
								int err = Integer.parseInt((String) recordIteList.get(0));
								if (err == WARN_NOT_EXIST) {
									errNotExist += 1;
								} else if (err == WARN_ALREADY_LOCKED) {
									errLocked += 1;
								} else if (err == WARN_OUT_OF_RANGE) {
									errOutOfRange += 1;
								}
							}
						}
					}

					// 伝票種別ステータスを変更
					changeSlipTypeApproveStatus(selectStartRow, selectEndRow, list);

					if (errLocked > 0) {
						showMessage(panel, "W00117", new Object[] { String.valueOf(errLocked) });
					} else if (lstCell.size() != 0) {
						showMessage(panel, "I00008");
					}

					// 日付範囲チェック
					if (!checkFun()) {
						// データテーブルリセット
						setDataList(new Vector(0));
						lockBtn();
						return;
					}
					// 更新区分がない場合
					if (!checkUpdateDivision()) {
						showMessage(panel, "I00040", new Object[] { "C01069" });
						panel.ssUpdateDivision.requestFocus();
						// データテーブルリセット
						Vector cells = new Vector();

						setDataList(cells);
						lockBtn();
						return;
					}
					// 伝票種別ないですか場合
					if (!checkSlipType()) {
						showMessage(panel, "I00040", new Object[] { "C01608" });
						panel.ssSlipType.requestFocus();
						// データテーブルリセット
						Vector cells = new Vector();

						setDataList(cells);
						lockBtn();
						return;
					}
				} catch (Exception e) {
					errorHandler(panel.getParentFrame(), e, "E00009");
				}
			}
		});
	}

	/**
	 * 承認取消処理
	 */
	protected void approvalCancell() {
		// 選択されている行を取得
		Collection collection = panel.ssSlipList.getSelectedCells();

		// Same flow as approve, sending the FLAG value "approvalCancell"; the reply is handled
		// identically.
		if (collection == null || collection.isEmpty()) return;

		int startRow = ((JCCellRange) ((Vector) collection).get(0)).start_row;
		int endRow = ((JCCellRange) ((Vector) collection).get(0)).end_row;

		if (endRow < startRow) {
			int tmp = endRow;
			endRow = startRow;
			startRow = tmp;
		}

		selectStartRow = startRow;
		selectEndRow = endRow;

		TableDataModel model = panel.ssSlipList.getDataView();

		int range = (endRow - startRow) + 1;

		setSendParameters(startRow, model, range);

		// 送った送ったリクエスト区分により処理指定
		super.addSendValues("FLAG", "approvalCancell");
		super.addSendValues("PROGRAM_ID", PROGRAM_ID);

		// servlet処理
		requestAsync(TRAGET_SERVLET, new TAsyncListener() {

			public void after(boolean isSuccess) {
				try {

					if (!isSuccess) {
						errorHandler();
						return;
					}

					List<List<String>> list = getResultList();
					Vector<Vector> lstCell = new Vector<Vector>();

					int errNotExist = 0;
					int errLocked = 0;
					int errOutOfRange = 0;
					if (list.size() > 0) {
						int row = 0;
						for (Iterator recordIte = list.iterator(); recordIte.hasNext(); row++) {
							List recordIteList = (List) recordIte.next();
							// エラーがないですか場合
							if (recordIteList.size() != 1) {
								Iterator dataIte = recordIteList.iterator();
								Vector<String> colum = new Vector<String>();
								int column = 0;
								for (; dataIte.hasNext(); column++) {
									colum.add(column, Util.avoidNull(dataIte.next()));
								}

								// 一覧再表示処理のため追加
								lstCell.add(colum);
							} else // エラーある場合
							{
								int err = Integer.parseInt((String) recordIteList.get(0));
								if (err == WARN_NOT_EXIST) {
									errNotExist += 1;
								} else if (err == WARN_ALREADY_LOCKED) {
									errLocked += 1;
								} else if (err == WARN_OUT_OF_RANGE) {
									errOutOfRange += 1;
								}
							}
						}
					}

					// 伝票種別ステータスを変更
					changeSlipTypeApproveStatus(selectStartRow, selectEndRow, list);

					if (errLocked > 0) {
						showMessage(panel, "W00117", new Object[] { String.valueOf(errLocked) });
					} else if (lstCell.size() != 0) {
						showMessage(panel, "I00008");
					}

					// 日付範囲チェック
					if (!checkFun()) {
						// データテーブルリセット
						setDataList(new Vector(0));
						lockBtn();
						return;
					}
					// 更新区分がない場合
					if (!checkUpdateDivision()) {
						showMessage(panel, "I00040", new Object[] { "C01069" });
						panel.ssUpdateDivision.requestFocus();
						// データテーブルリセット
						Vector cells = new Vector();
						setDataList(cells);
						lockBtn();
						return;
					}
					// 伝票種別ないですか場合
					if (!checkSlipType()) {
						showMessage(panel, "I00040", new Object[] { "C01608" });
						panel.ssSlipType.requestFocus();
						// データテーブルリセット
						Vector cells = new Vector();
						setDataList(cells);
						lockBtn();
						return;
					}

				} catch (Exception e) {
					errorHandler(panel.getParentFrame(), e, "E00009");

				}
			}
		});
	}

	/**
	 * 送信パラメータの設定
	 * @param startRow
	 * @param model
	 * @param range
	 */
	protected void setSendParameters(int startRow, TableDataModel model, int range) {
		// Builds four parallel lists, each value followed by "#", one entry per row. For example,
		// rows holding slip numbers A and B give "A#B#", and a blank cell still adds its
		// separator, so positions in the four lists stay aligned.
		StringBuffer strSwkDenNo = new StringBuffer();
		StringBuffer strSwkDenDate = new StringBuffer();
		StringBuffer strSwkUpdKbn = new StringBuffer();
		StringBuffer strSwkDateKbn = new StringBuffer();

		// startRow is advanced inside the loop, so range counts rows downward from the first
		// selected row.
		for (int i = 0; i < range; i++) {

			// 行データを取得
			strSwkDenNo.append(Util.avoidNull(model.getTableDataItem(startRow, 1)));
			strSwkDenDate.append(Util.avoidNull(model.getTableDataItem(startRow, 3)));
			strSwkUpdKbn.append(Util.avoidNull(model.getTableDataItem(startRow, COLUMN_UPD_KBN)));
			// Column 16 carries the data division used by the server and by drilldown.
			strSwkDateKbn.append(Util.avoidNull(model.getTableDataItem(startRow, 16)));

			strSwkDenNo.append("#");
			strSwkDenDate.append("#");
			strSwkUpdKbn.append("#");
			strSwkDateKbn.append("#");

			startRow += 1;

		}

		// These values are sent with the next request; the caller adds FLAG and PROGRAM_ID before
		// calling requestAsync.
		super.addSendValues("strSwkDenNo", strSwkDenNo.toString());
		super.addSendValues("strSwkDenDate", strSwkDenDate.toString());
		super.addSendValues("strSwkUpdKbn", strSwkUpdKbn.toString());
		super.addSendValues("strSwkDateKbn", strSwkDateKbn.toString());

	}

	/**
	 * 全て選択処理
	 */
	protected void allSelections() {

		// Selects every row from 0 to the last; with an empty table the end index becomes -1.
		int i = panel.ssSlipList.getNumRows();
		panel.ssSlipList.setRowSelection(0, i - 1);

	}

	/**
	 * ドリルダウン処理
	 */
	protected void drilldown() {
		// 選択行数
		int range = selectCount();

		// 選択されている行を取得
		Collection collection = panel.ssSlipList.getSelectedCells();

		// The detail dialog opens only when exactly one row is selected; a larger selection shows
		// W00141 instead.
		if (collection == null || collection.isEmpty()) return;

		int startRow = ((JCCellRange) ((Vector) collection).get(0)).start_row;

		TableDataModel model = panel.ssSlipList.getDataView();

		// 一つだけ選択されている場合
		if (range == 1) {
			// 行データを取得
			String strSwkDenNo = Util.avoidNull(model.getTableDataItem(startRow, 1));
			// The slip date is stored as text in column 3 and parsed before it is handed to a
			// dialog.
			String strSwkDenDate = Util.avoidNull(model.getTableDataItem(startRow, 3));
			Date swkDenDate = null;

			try {
				// A parse failure is reported with E00010, and the dialog is still opened
				// afterwards.
				swkDenDate = DateUtil.toYMDDate(strSwkDenDate);
			} catch (ParseException e) {
				errorHandler(panel.getParentFrame(), e, "E00010");

			}
			String strSwkDateKbn = getSwkDataKbn(startRow, model);

			String kaiCode = getLoginUserCompanyCode();

			// データ区分を取得し、各ダイアログ開く
			if (!"".equals(strSwkDateKbn)) {
				// The choice of dialog depends on the data division: a first character of 1, or
				// the exact value 32, opens the GL dialog, which is the only one that also
				// receives the division. A first character of 2 opens the AP dialog, and the
				// remaining branch opens the AR dialog. An empty division opens none.
				if ("1".equals(StringUtil.leftBX(strSwkDateKbn, 1)) || "32".equals(strSwkDateKbn))
				{
					// GL伝票
					GLDrillDownDialogCtrl dialog = new GLDrillDownDialogCtrl(panel.getParentFrame(), kaiCode,
						swkDenDate, strSwkDenNo, strSwkDateKbn);
					dialog.show();
				} else if ("2".equals(StringUtil.leftBX(strSwkDateKbn, 1))) {
					// AP伝票
					APDrillDownDialogCtrl dialog = new APDrillDownDialogCtrl(panel.getParentFrame(), kaiCode,
						swkDenDate, strSwkDenNo);
					dialog.show();
				} else if ("3".equals(StringUtil.leftBX(strSwkDateKbn, 1)) || !"32".equals(strSwkDateKbn)) {
					// AR伝票
					ARDrillDownDialogCtrl dialog = new ARDrillDownDialogCtrl(panel.getParentFrame(), kaiCode,
						swkDenDate, strSwkDenNo);
					dialog.show();
				}
			}
		} else {
			super.showMessage(panel, "W00141");
		}

	}

	/**
	 * データ区分を取得
	 * @param startRow
	 * @param model
	 * @return swkDataKbn
	 */
	protected String getSwkDataKbn(int startRow, TableDataModel model) {
		// Reads the data division from the same column 16 that setSendParameters sends.
		return Util.avoidNull(model.getTableDataItem(startRow, 16));
	}

	/**
	 * 再表示処理
	 * @return flag
	 */
	protected boolean reflesh() {
		// 更新区分ないですか場合
		if (!checkUpdateDivision()) {
			// Returns false, with a warning and focus on the missing control, when no update
			// division or no slip type is selected.
			super.showMessage(panel, "W00143", new Object[] { "C01069" });
			panel.ssUpdateDivision.requestFocus();
			return false;
		}

		// 伝票種別ないですか場合
		if (!checkSlipType()) {
			super.showMessage(panel, "W00143", new Object[] { "C00917" });
			panel.ssSlipType.requestFocus();
			return false;
		}
		// 再表示
		getDateList();

		// true only means the request was issued; the list itself is filled later, in the callback
		// in getDateList.
		return true;
	}

	/**
	 * ロックボタンを解除する
	 */
	protected void unlockBtn() {
		// Re-enables the buttons that lockBtn disables; it is called only when a search returns
		// rows.
		panel.btnApprove.setEnabled(true);
		panel.btnNegation.setEnabled(true);
		panel.btnAllSelections.setEnabled(true);
		panel.btnDrilldown.setEnabled(true);
		panel.btnApprovalCancell.setEnabled(true);
	}

	/**
	 * 一覧データ取得
	 */
	protected void getDateList() {
		// 伝票番号(自)
		String beginSlipNumbe = Util.avoidNull(panel.ctrlBeginSlipNumber.getValue());

		// 伝票番号(至)
		String endSlipNumber = Util.avoidNull(panel.ctrlEndSlipNumber.getValue());

		// 入力部門
		String departmentCode = Util.avoidNull(panel.ctrlInputDepartment.getValue());

		// 入力担当者
		String personCode = Util.avoidNull(panel.ctrlInputPerson.getValue());

		// 伝票日付(自)
		String beginSlipDate = "";
		// Each date is formatted and cut to its first ten characters, so the time of day is not
		// sent. An empty date is sent as an empty string.
		if (panel.dtBeginSlipDate.getValue() != null) {
			beginSlipDate = DateUtil.toYMDHMSString(panel.dtBeginSlipDate.getValue());
			beginSlipDate = beginSlipDate.substring(0, 10);
		}

		// 伝票日付(至)
		String endSlipDate = "";
		if (panel.dtEndSlipDate.getValue() != null) {
			endSlipDate = DateUtil.toYMDHMSString(panel.dtEndSlipDate.getValue());
			endSlipDate = endSlipDate.substring(0, 10);
		}

		// 支払／入金日(自)
		String beginPaymentOrCashInDate = "";
		if (panel.dtBeginPaymentOrCashInDate.getValue() != null) {
			beginPaymentOrCashInDate = DateUtil.toYMDHMSString(panel.dtBeginPaymentOrCashInDate.getValue());
			beginPaymentOrCashInDate = beginPaymentOrCashInDate.substring(0, 10);
		}

		// 支払／入金日(至)
		String endPaymentOrCashInDate = "";
		if (panel.dtEndPaymentOrCashInDate.getValue() != null) {
			endPaymentOrCashInDate = DateUtil.toYMDHMSString(panel.dtEndPaymentOrCashInDate.getValue());
			endPaymentOrCashInDate = endPaymentOrCashInDate.substring(0, 10);
		}

		// 更新区分
		TableDataModel model = panel.ssUpdateDivision.getDataView();
		StringBuffer strUpdateBuff = new StringBuffer();
		StringBuffer strUpdateCodeBuff = new StringBuffer();
		// 更新区分取得
		for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
			// Assumes column 0 of every update-division row holds a TCheckBox; each checked row
			// adds its column 1 and column 2 values, each followed by "/".
			Boolean status = ((TCheckBox) panel.ssUpdateDivision.getComponent(nomRow, 0)).isSelected();
			if (status) {
				strUpdateBuff.append(model.getTableDataItem(nomRow, 1));
				strUpdateCodeBuff.append(model.getTableDataItem(nomRow, 2));
				strUpdateCodeBuff.append("/");
				strUpdateBuff.append("/");
			}
		}
		// For example, two checked rows send "a/b/" and "x/y/" under the two keys.
		super.addSendValues("swkUpdDbn", strUpdateBuff.toString());
		super.addSendValues("updateCode", strUpdateCodeBuff.toString());

		StringBuffer strSlipBuff = new StringBuffer();
		StringBuffer strDenSyuCodeBuff = new StringBuffer();
		StringBuffer strDateKbnBuff = new StringBuffer();

		// 伝票種別を取得

		List<DEN_SYU_MST> slipKindList = panel.ssSlipType.getSelectedDataList();

		// Each selected slip-type record adds its data division and slip-type code, each followed
		// by "/".
		for (DEN_SYU_MST densyuMst : slipKindList) {
			String swkdatakbn = densyuMst.getDATA_KBN();

			// Only an empty string and a separator go into this buffer, so three selected types
			// send "///".
			strSlipBuff.append("");
			strDateKbnBuff.append(swkdatakbn);
			strDenSyuCodeBuff.append(densyuMst.getDEN_SYU_CODE());
			strDateKbnBuff.append("/");
			strSlipBuff.append("/");
			strDenSyuCodeBuff.append("/");
		}

		super.addSendValues("swkDenSyu", strSlipBuff.toString());
		super.addSendValues("swkDateKbn", strDateKbnBuff.toString());
		super.addSendValues("denSyuCode", strDenSyuCodeBuff.toString());

		// 送った送ったリクエスト区分により処理指定
		super.addSendValues("FLAG", "find");
		// The slip-number range and the department and person codes are sent after null values are
		// turned into empty strings.
		super.addSendValues("beginSlipNumbe", beginSlipNumbe);
		super.addSendValues("endSlipNumber", endSlipNumber);
		super.addSendValues("departmentCode", departmentCode);
		super.addSendValues("personCode", personCode);
		super.addSendValues("beginSlipDate", beginSlipDate);
		super.addSendValues("endSlipDate", endSlipDate);
		super.addSendValues("beginPaymentOrCashInDate", beginPaymentOrCashInDate);
		super.addSendValues("endPaymentOrCashInDate", endPaymentOrCashInDate);

		// Turns each reply row into a display row. Cells are added at the current column index,
		// and some branches insert a display value at that same index ahead of the raw value. At
		// the end, the entry at index 8 is moved to the front.
		requestAsync(TRAGET_SERVLET, new TAsyncListener() {

			public void after(boolean isSuccess) {
				if (!isSuccess) {
					errorHandler();
					return;
				}

				Vector<Vector> cells = new Vector<Vector>();
				List<List<String>> list = getResultList();
				// サーバー側から返ってきた結果を一覧用に設定
				int row = 0;
				for (Iterator recordIte = list.iterator(); recordIte.hasNext(); row++) {
					Iterator dataIte = ((List) recordIte.next()).iterator();
					Vector<String> colum = new Vector<String>();
					int column = 0;

					for (; dataIte.hasNext(); column++) {
						String strResult = Util.avoidNull(dataIte.next());
						colum.add(column, strResult);

						// 承認区分
						if (column == 8) {
							// Update codes 1, 2, 3, 11 and 12 are each replaced on screen by one
							// of the five status words; continue skips the other column handlers
							// for that cell.
							if ("1".equals(strResult)) {
								colum.add(column, aprvWord1);
								continue;
							}
							if ("2".equals(strResult)) {
								colum.add(column, aprvWord2);
								continue;
							}
							if ("3".equals(strResult)) {
								colum.add(column, aprvWord3);
								continue;
							}
							if ("11".equals(strResult)) {
								colum.add(column, aprvWord4);
								continue;
							}
							if ("12".equals(strResult)) {
								colum.add(column, aprvWord5);
								continue;
							}
						}

						// 列(9)の処理
						if (column == 9) {
							// 0の場合
							if (!"".equals(strResult) && "0".equals(strResult)) {
								// A zero count is shown as a fixed word, and any other count as
								// the number followed by a suffix word.
								colum.add(column, MessageUtil.getWord(getLoginLanguage(), "C00372"));
							}
							// 0以外の場合は回数を付与
							if (!"".equals(strResult) && !"0".equals(strResult)) {
								colum.add(column, strResult + MessageUtil.getWord(getLoginLanguage(), "C00373"));
							}
						}

						// 列(2)列(13)の処理
						if ((column == 2 || column == 13) && !"".equals(strResult) && 10 <= strResult.length()) {

							// Date cells of at least ten characters are normalised through a parse
							// and reformat, then cut to ten characters; a parse error is reported,
							// and the original text is cut instead.
							try {
								strResult = DateUtil.toYMDString(DateUtil.toYMDDate(strResult));

							} catch (ParseException e1) {
								errorHandler(panel.getParentFrame(), e1, "E00009");
							}
							colum.add(column, strResult.substring(0, 10));
						}

						// 列(17)の処理
						if (column == 17 && !"".equals(strResult)) {

							// This cell holds the number of decimal places, and entry 12 of the
							// row being built is the amount. A zero amount becomes blank;
							// otherwise it is formatted to that many places.
							int intDecKeta = Integer.parseInt(strResult);
							BigDecimal kin = new BigDecimal(colum.get(12));
							// 金額が 0 の場合
							if (kin.doubleValue() == 0) {
								colum.set(12, "");
							} else {
								colum.set(12, NumberFormatUtil.formatNumber(kin, intDecKeta));
							}

						}

					}

					// Moves the entry at index 8 to index 0, which is COLUMN_UPD_KBN, so the
					// status comes first, in line with the first column label in setDataList.
					colum.add(0, colum.remove(8));
					cells.add(row, colum);
				}

				// The list is always replaced; the buttons are enabled only when at least one row
				// came back.
				if (cells != null && cells.size() > 0) {
					// データテーブルに設定
					setDataList(cells);
					unlockBtn();
				} else {
					// データテーブルリセット
					setDataList(cells);
					lockBtn();
				}
				// An empty result shows W00100 and returns focus to the first search field.
				if (panel.ssSlipList.getDataSource().getNumRows() == 0) {
					showMessage(panel, "W00100");

					panel.ctrlBeginSlipNumber.requestTextFocus();
				}
			}
		});
	}

	/**
	 * コード検索
	 * @param bfield
	 */
	protected void curSearch(TButtonField bfield) {
		try {
			// Opens the department lookup, pre-searching with the current code when there is one.
			REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.BMN_MST);
			dialog.setKaiCode(getLoginUserCompanyCode());
			if (!Util.isNullOrEmpty(bfield.getValue())) {
				dialog.setCode(String.valueOf(bfield.getValue()));
				dialog.searchData(false);

			}

			dialog.show();

			// Only a confirmed choice writes the code and the name notice. The person fields are
			// then cleared, since the person lookup is filtered by department.
			if (dialog.isSettle()) {
				String[] info = dialog.getCurrencyInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);

				// 担当者クリア
				panel.ctrlInputPerson.setValue("");
				panel.ctrlInputPerson.setNoticeValue("");
			}

			bfield.requestTextFocus();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");

		}
	}

	/**
	 * 部門コードフォーカスロスト
	 * @param bfield
	 * @return true:OK
	 */
	protected boolean lostFocus(TButtonField bfield) {
		// Validates the department code on focus loss with a synchronous request; an empty code is
		// accepted without contacting the server.
		try {
			// 部門の場合
			String code = bfield.getValue();

			// The notice is cleared first, so a stale name never stays beside a changed code.
			bfield.setNoticeValue("");
			if (Util.isNullOrEmpty(code)) {
				return true;
			}

			super.addSendValues("FLAG", "department");
			super.addSendValues("kaiCode", getLoginUserCompanyCode());
			super.addSendValues("curCode", code);

			if (!super.request(TRAGET_SERVLET)) {
				errorHandler(panel);
				return false;
			}

			Map map = getResult();

			String str = Util.avoidNull(map.get("key"));
			// The reply holds the text "false" under "key" when the code is unknown; any other
			// value is shown as the notice text.
			if (!"false".equals(str)) {
				bfield.setNoticeValue(Util.avoidNull(map.get("key")));
				return true;
			}
			// 存在ないの場合
			super.showMessage(panel, "W00081", new Object[] { "C01280" });
			// An unknown code shows a warning and keeps focus on the field. The person fields are
			// cleared as well, so no person remains tied to a rejected department.
			bfield.clearOldText();
			bfield.requestTextFocus();

			// 担当者クリア
			panel.ctrlInputPerson.setValue("");
			panel.ctrlInputPerson.setNoticeValue("");

			return false;

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

		return false;
	}

	/**
	 * 担当者検索
	 * @param bfield
	 */
	protected void personCurSearch(TButtonField bfield) {

		try {

			// Opens the person lookup, limited to the department currently entered.
			REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.EMP_MST);
			// The division value "1" and the department code passed here restrict the dialog's
			// search.
			dialog.setDepCodeKbn("1");
			dialog.setDepCode(panel.ctrlInputDepartment.getValue());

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
	 * 担当者コードフォーカスロスト
	 * @param bfield
	 * @return true:success
	 */
	protected boolean personLostFocus(TButtonField bfield) {

		try {
			// Same pattern as lostFocus, but the department code is sent along with the person
			// code, so a person is checked within that department.
			String code = bfield.getValue();

			String departmentCode = Util.avoidNull(panel.ctrlInputDepartment.getValue());

			bfield.setNoticeValue("");
			if (Util.isNullOrEmpty(code)) {
				return true;
			}

			super.addSendValues("FLAG", "person");
			super.addSendValues("curCode", code);
			super.addSendValues("departmentCode", departmentCode);
			if (!super.request(TRAGET_SERVLET)) {
				errorHandler(panel);
				return false;
			}

			Map map = getResult();
			String str = Util.avoidNull(map.get("key"));
			if (!"false".equals(str)) {
				bfield.setNoticeValue(Util.avoidNull(map.get("key")));
				return true;
			}
			// 存在ないの場合
			super.showMessage(panel, "W00081", new Object[] { "C01278" });
			bfield.clearOldText();
			bfield.requestTextFocus();
			return false;

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
		return false;
	}

	/**
	 * 更新区分選択しない場合
	 * @return flag (true:選択した場合, false:選択しない場合)
	 */
	protected boolean checkUpdateDivision() {
		// Delegates to the update-division table; find, reflesh and the action callbacks all use
		// it to decide whether searching is possible.
		return panel.ssUpdateDivision.isSelected();
	}

	/**
	 * 伝票種別選択しない場合
	 * @return flag (true:選択した場合、false:選択しない場合)
	 */
	protected boolean checkSlipType() {
		return panel.ssSlipType.isSelected();
	}

	/** スタイル(右寄) */
	protected CellStyleModel styleAlignRight = null;

	/** スタイル(中央寄) */
	protected CellStyleModel styleAlignCenter = null;

	/** スタイル(承認済み色:青) */
	CellStyleModel styleColor1 = null;

	/** スタイル(承認無し色:赤) */
	CellStyleModel styleColor2 = null;

	/** スタイル(承認取消待ち色:水色) */
	CellStyleModel styleColor3 = null;

	/** スタイル(報告済み色:桃色) */
	CellStyleModel styleColor4 = null;

	/** スタイル(報告無し色:黄緑) */
	CellStyleModel styleColor5 = null;

	/** スタイル(黒) */
	CellStyleModel styleBlack = null;

	/**
	 * スタイル設定
	 * @param base
	 */
	protected void setupCellStyle(CellStyleModel base) {

		// Styles are created only once; after the first call every later call returns here, so a
		// different base style has no effect.
		if (styleAlignRight != null) return;
		// 右寄
		styleAlignRight = (CellStyleModel) base.clone();
		// Alignment values 4 and 0 are the Swing RIGHT and CENTER constants.
		styleAlignRight.setHorizontalAlignment(4);

		// 中央寄
		styleAlignCenter = (CellStyleModel) base.clone();
		styleAlignCenter.setHorizontalAlignment(0);

		// 文字種類のため
		styleColor1 = (CellStyleModel) base.clone();
		styleColor2 = (CellStyleModel) base.clone();
		styleColor3 = (CellStyleModel) base.clone();
		styleColor4 = (CellStyleModel) base.clone();
		styleColor5 = (CellStyleModel) base.clone();
		// 色設定
		// 承認済み
		float[] hsb1 = Color.RGBtoHSB(0, 0, 255, null);
		// 承認無し
		float[] hsb2 = Color.RGBtoHSB(255, 0, 0, null);
		// 承認取消待ち
		float[] hsb3 = Color.RGBtoHSB(0, 100, 200, null);
		// 報告済み
		float[] hsb4 = Color.RGBtoHSB(200, 0, 100, null);
		// 報告無し
		float[] hsb5 = Color.RGBtoHSB(100, 200, 0, null);

		// Each colour goes from RGB to HSB and back to a Color, which yields the same RGB colour;
		// the five styles line up with update codes 1, 2, 3, 11 and 12 in
		// changeSlipTypeApproveStatus.
		styleColor1.setForeground(Color.getHSBColor(hsb1[0], hsb1[1], hsb1[2]));
		styleColor2.setForeground(Color.getHSBColor(hsb2[0], hsb2[1], hsb2[2]));
		styleColor3.setForeground(Color.getHSBColor(hsb3[0], hsb3[1], hsb3[2]));
		styleColor4.setForeground(Color.getHSBColor(hsb4[0], hsb4[1], hsb4[2]));
		styleColor5.setForeground(Color.getHSBColor(hsb5[0], hsb5[1], hsb5[2]));

		// 中央寄
		styleColor1.setHorizontalAlignment(0);
		styleColor2.setHorizontalAlignment(0);
		styleColor3.setHorizontalAlignment(0);
		styleColor4.setHorizontalAlignment(0);
		styleColor5.setHorizontalAlignment(0);

		// 文字色黒（通常）
		styleBlack = (CellStyleModel) base.clone();
		// Black is applied to the whole list in setDataList, before the column alignments are laid
		// over it.
		styleBlack.setForeground(Color.BLACK);

	}

	/**
	 * 一覧領域にデータセットする
	 * @param cells
	 */
	protected void setDataList(Vector cells) {
		// Sixteen column labels, which match the column count fixed below.
		String[] label = new String[] { "C01069", "C00605", "C01618", "C00599", "C01178", "C00994", "C01278", "C00569",
				"C00917", "C00610", "C01619", "C00665", "C01620", "C00600", "C00857", "C00233" };

		String[] clabel = MessageUtil.getWordList(getLoginLanguage(), label);

		// 新規作成
		ds = new JCVectorDataSource();

		// A new data source is created on every call, so ds always reflects the latest list and
		// the earlier one is dropped.
		ds.setColumnLabels(clabel);
		ds.setCells(cells);

		// 列数初期化
		ds.setNumColumns(16);

		// スタイル設定(文字種類を設定)
		setupCellStyle(panel.ssSlipList.getCellStyle(0, 4));

		// Styles are taken from the cell at row 0, column 4 only on the first call. Black is then
		// applied to all 16 columns, after which some columns are overridden with centre or right
		// alignment.
		panel.ssSlipList.setCellStyle(new JCCellRange(0, 0, cells.size(), 15), styleBlack);

		// スタイル設定(中央寄・右寄)
		panel.ssSlipList.setCellStyle(new JCCellRange(0, 0, cells.size(), 0), styleAlignCenter);
		panel.ssSlipList.setCellStyle(new JCCellRange(0, 2, cells.size(), 2), styleAlignRight);
		panel.ssSlipList.setCellStyle(new JCCellRange(0, 12, cells.size(), 12), styleAlignRight);
		panel.ssSlipList.setCellStyle(new JCCellRange(0, 3, cells.size(), 3), styleAlignCenter);
		panel.ssSlipList.setCellStyle(new JCCellRange(0, 9, cells.size(), 9), styleAlignCenter);
		panel.ssSlipList.setCellStyle(new JCCellRange(0, 11, cells.size(), 11), styleAlignCenter);
		panel.ssSlipList.setCellStyle(new JCCellRange(0, 13, cells.size(), 13), styleAlignCenter);

		// 行数
		ds.setNumRows(cells.size());
		// The row count is set before the source is attached, so the table shows exactly
		// cells.size() rows.
		panel.ssSlipList.setDataSource(ds);

		// The first row is selected and made current after every load, including an empty one.
		panel.ssSlipList.setRowSelection(0, 0);

		panel.ssSlipList.setCurrentCell(0, 0);
	}

	/**
	 * 選択行数取得
	 * @return 選択行数(エラー時-1)
	 */
	protected int selectCount() {
		// 選択されている行を取得
		Collection collection = panel.ssSlipList.getSelectedCells();

		// Returns -1 only for a null selection. For a range, it returns the row count in either
		// direction; for example, start 5 and end 2 give 4.
		if (collection == null) {
			return -1;
		} else {

			// 選択範囲の開始行と終了行
			int startRow = ((JCCellRange) ((Vector) collection).get(0)).start_row;
			int endRow = ((JCCellRange) ((Vector) collection).get(0)).end_row;

			// 選択数を計算
			return Math.abs(endRow - startRow) + 1;
		}
	}

	/**
	 * 部門・担当者の存在チェック
	 * @param bfield
	 * @param flag
	 * @return true:存在あり
	 * @throws IOException
	 */
	protected boolean checkCode(TButtonField bfield, String flag) throws IOException {
		// An empty code is treated as valid, and so is a code the user has not changed, without
		// contacting the server.
		String code = bfield.getValue();

		if (!Util.isNullOrEmpty(code)) {

			// An unchanged code is assumed to have passed lostFocus or personLostFocus already, so
			// no request is made.
			if (!bfield.isValueChanged()) {
				return true;
			}

			addSendValues("FLAG", flag);
			addSendValues("curCode", code);

			if (!request(TRAGET_SERVLET)) {
				errorHandler(panel);
			}

			// A failed request is reported, but the result map is still read; only a "false" value
			// under "key" rejects the code.
			Map map = getResult();

			String str = Util.avoidNull(map.get("key"));
			if ("false".equals(str)) {
				return false;
			}
		}
		// Reached when the code is empty or when the server did not answer "false".
		return true;
	}
}
