/*
 * Drives the screen that searches received cash-in records and marks or unmarks them through an
 * exception-processing servlet. On construction an init request fetches the base currency setting.
 * find and update both run reflesh, which sends the search conditions and turns each result record
 * into a ten-column row. update sends one entry per row of cells, so a search must have filled
 * cells first. Code fields resolve names through a separate lookup servlet or pick dialogs.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import com.klg.jclass.table.TableDataModel;

import java.io.IOException;
import java.text.ParseException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class AR0080CashInDataExceptionProcessingPanelCtrl extends TPanelCtrlBase {

	/** パネル */
	private AR0080CashInDataExceptionProcessingPanel panel;

	/** 対象Servlet名 */
	private static final String TRAGET_SERVLET = "AR0080CashInDataExceptionServlet";

	/** 名称検索のServlet名 */
	private static final String FINDNM_SERVLET = "ARCodeRefServlet";

	/** 更新データの終端文字 */
    private static final String end = "end";

	/** 一覧データ */
	public Vector<Vector> cells = null;

	/** 基軸通貨小数点桁数 */
	private String baseCurrencyCode = "";

	/** ボタン制御： */
	private boolean lock = false;


	/**
	 * コンストラクタです
	 */
	public AR0080CashInDataExceptionProcessingPanelCtrl() {
		// The panel must exist before initPanel, because lock() and lockBtn() change its buttons.
		panel = new AR0080CashInDataExceptionProcessingPanel(this);
		try {
			initPanel();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010", new Object[] {});
		}
	}

	/**
	 * パネルクラスを取得します
	 *
	 * @return パネル
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 一覧操作ボタンの有効／無効を切り替えます
	 */
	protected void lockBtn(boolean lockEnable) {
		panel.btnAllSelections.setEnabled(lockEnable);
		panel.btnException.setEnabled(lockEnable);
		panel.btnExceptionCancellation.setEnabled(lockEnable);
	}

	/**
	 * ボタンロック制御
	 */
	private void lockBtnAll(boolean lockUnEnable) {


		panel.btnAllSelections.setEnabled(lockUnEnable);
		panel.btnException.setEnabled(lockUnEnable);
		panel.btnExceptionCancellation.setEnabled(lockUnEnable);

		panel.btnSearch.setEnabled(lockUnEnable);
		panel.ctrlCashInAcceptNumber.setEnabled(lockUnEnable);
		panel.ctrlBankAccount.setEnabled(lockUnEnable);
		panel.dtBeginUptakeDay.setEnabled(lockUnEnable);
		panel.dtEndUptakeDay.setEnabled(lockUnEnable);
		panel.dtBeginAccountDay.setEnabled(lockUnEnable);
		panel.dtEndAccountDay.setEnabled(lockUnEnable);
		panel.rdoException.setEnabled(lockUnEnable);
		panel.rdoNotYetErasing.setEnabled(lockUnEnable);
		panel.rdoAll.setEnabled(lockUnEnable);
	}

	/**
	 * 検索ボタン。
	 */
	protected void find() {
		// reflesh already calls lockBtn, so this repeats it. An empty result shows a warning and
		// moves focus to the accept number field.
		reflesh();
		lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
		if (panel.ssJournal.getDataSource().getNumRows() == 0) {
			super.showMessage(panel, "W00100", new Object[]{});
			panel.ctrlCashInAcceptNumber.requestTextFocus();
			return;
		}
	}

	/**
	 * 起動時、処理。
	 * @return 初期化に失敗した場合false
	 */
	private boolean lock() {
		try {
			super.clearSendValues();
			super.addSendValues("flag", "init");
			if (!super.request(TRAGET_SERVLET)) {
				lockBtnAll(false);
				errorHandler();
				return false;
			}
			Map emap = super.getResult();
			baseCurrencyCode = (String) emap.get("baseCurrencyCode");

		} catch (IOException e) {
			lockBtnAll(false);
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[] {});
			return false;
		}
		return true;
	}

	/**
	 * ボタン無効化
	 */
	protected void initPanel() {
		// ボタン無効化
		if (!lock()) {
			return;
		}
		lockBtn(lock);
	}

	/**
	 * 例外処理の更新
	 * @param exceptionKbn : 例外処理区分
	 */
	protected void update(String exceptionKbn) {
		try {
			// When the user declines the confirmation, nothing is sent.
			boolean settle = showConfirmMessage(panel.getParentFrame(), "Q00004", new Object[] {});
			if (!settle) {
				return;
			}
			super.clearSendValues();
			super.addSendValues("flag", "update");
			super.addSendValues("nYU_JOGAI_KBN", exceptionKbn);
			super.addSendValues("prgID", "AR0080");

			// 更新日付を補足
			for (int i = 0; i < cells.size(); i++) {
				super.addSendValues("updateDate", setStringDate(i));
			}

			// サーブレット実行
			if (!super.request(TRAGET_SERVLET)) {
				errorHandler();
				return;
			}
			// The search runs again with the current conditions, so the table shows the updated
			// state. If the update is refused, the old table stays.
			reflesh();

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[] {});
		}
	}

	/**
	 * 選択行の更新データを作成
	 * @param selectedRow :  行番号
	 * */
	private String setStringDate(int selectedRow) {
		// Column 0 holds the selection check. Columns 1 and 3 plus the end marker go to
		// StringUtil.toHTMLEscapeString, and its result is returned.
		String dataReturn = "";
		if (panel.ssJournal.isSelected(selectedRow, 0)) {
			TableDataModel model =panel.ssJournal.getDataSource();
			String[] strTemp = {(String) model.getTableDataItem(selectedRow, 1),
					(String) model.getTableDataItem(selectedRow, 3), end };
			dataReturn = StringUtil.toHTMLEscapeString(strTemp);
		}
		return dataReturn;
	}

	/**
	 * 全選択
	 */
	protected void allSelections() {
		if (panel.ssJournal.getDataSource().getNumRows() != 0) {
			// The guard reads the table's data source, but the count comes from panel.ds;
			// setDataList installs panel.ds as that source.
			int allRows = panel.ds.getNumRows();
			if (panel.ssJournal.setRowSelection(0, allRows)) {
				panel.ssJournal.setCurrentCell(0, allRows);
			}
		}
	}

	/**
	 * 検査
	 * @return true:OK、false:NG
	 */
	protected boolean checkPanel() {
		// 売掛計上日＜＞売掛計上日
		if (!Util.isNullOrEmpty(panel.dtBeginUptakeDay.getValue()) &&
				!Util.isNullOrEmpty(panel.dtEndUptakeDay.getValue())) {
			// The warning fires whenever isSmallerThenByYMD(begin, end) returns false; the begin
			// field then takes focus and the check stops.
			if (!Util.isSmallerThenByYMD(panel.dtBeginUptakeDay.getValue(), panel.dtEndUptakeDay.getValue())) {
				super.showMessage(panel, "W00035", new Object[] {"C10101"});
				panel.dtBeginUptakeDay.requestTextFocus();
				return false;
			}
		}
		// 債権発生日＜＞債権発生日
		if (!Util.isNullOrEmpty(panel.dtBeginAccountDay.getValue()) &&
				!Util.isNullOrEmpty(panel.dtEndAccountDay.getValue())) {
			if (!Util.isSmallerThenByYMD(panel.dtBeginAccountDay.getValue(), panel.dtEndAccountDay.getValue())) {
				super.showMessage(panel, "W00035", new Object[] {"C01579"});
				panel.dtBeginAccountDay.requestTextFocus();
				return false;
			}
		}
		return true;
	}

	/**
	 * 画面更新
	 */
	private void reflesh() {
		String nYU_UTK_NO;
		String beginNYU_TORIKOMI_DATE;
		String endNYU_TORIKOMI_DATE;
		String nYU_FROM_DATE;
		String nYU_END_DATE;
		String nYU_CBK_CODE;
		// Stays empty when none of the three radio buttons is selected.
		String nYU_JOGAI_KBN = "";
		try {
			nYU_UTK_NO = panel.ctrlCashInAcceptNumber.getValue().trim();
			// All four dates are converted with DateUtil.toYMDHMString before they are sent.
			beginNYU_TORIKOMI_DATE = DateUtil.toYMDHMString(panel.dtBeginUptakeDay.getValue());
			endNYU_TORIKOMI_DATE = DateUtil.toYMDHMString(panel.dtEndUptakeDay.getValue());
			nYU_FROM_DATE = DateUtil.toYMDHMString(panel.dtBeginAccountDay.getValue());
			nYU_END_DATE = DateUtil.toYMDHMString(panel.dtEndAccountDay.getValue());
			nYU_CBK_CODE = panel.ctrlBankAccount.getValue().trim();
			// Exception maps to "1", not-yet-erased to "0" and all to "2".
			if (panel.rdoException.isSelected()) {
				 nYU_JOGAI_KBN = "1";
			} else if (panel.rdoNotYetErasing.isSelected()) {
				 nYU_JOGAI_KBN = "0";
			} else if (panel.rdoAll.isSelected()) {
				nYU_JOGAI_KBN = "2";
			}
			super.clearSendValues();

			super.addSendValues("flag", "search");
			super.addSendValues("nYU_UTK_NO", nYU_UTK_NO);
			super.addSendValues("beginTORIKOMI_DATE", beginNYU_TORIKOMI_DATE);
			super.addSendValues("endTORIKOMI_DATE", endNYU_TORIKOMI_DATE);
			super.addSendValues("nYU_FROM_DATE", nYU_FROM_DATE);
			super.addSendValues("nYU_END_DATE", nYU_END_DATE);
			super.addSendValues("nYU_CBK_CODE", nYU_CBK_CODE);
			super.addSendValues("nYU_JOGAI_KBN", nYU_JOGAI_KBN);
			// Every search sends nYU_KESI_KBN "0".
			super.addSendValues("nYU_KESI_KBN", "0");

			if (!super.request(TRAGET_SERVLET)) {
				errorHandler();
				return;
			}
			// A new list is built only after the request succeeds.
			cells = new Vector<Vector>();
			Iterator recordIte = super.getResultList().iterator();
			int row = 0;
			while (recordIte.hasNext()) {
				Iterator dataIte = ((List) recordIte.next()).iterator();
				Vector<String> colum = new Vector<String>();
				// setSize(10) fills the row with nulls so set by index works; fields the record
				// lacks stay null.
				colum.setSize(10);
				if (dataIte.hasNext()) {
					if (dataIte.hasNext()) {
						String zok = (String) dataIte.next();
						String cbk = (String) dataIte.next();
						// The first two fields of the record are joined with a space into column
						// 0.
						colum.set(0, zok + " " + cbk);
					}
				}
				if (dataIte.hasNext()) {
					colum.set(1, (String) dataIte.next());
				}
				if (dataIte.hasNext()) {
					colum.set(2, formatDate((String) dataIte.next()));
				}
				if (dataIte.hasNext()) {
					colum.set(3, (String) dataIte.next());
				}
				if (dataIte.hasNext()) {
					colum.set(4, formatDate((String) dataIte.next()));
				}
				if (dataIte.hasNext()) {
					String amount = (String) dataIte.next();
					// A null or empty amount is shown as 0; "1234.5" is parsed to the double
					// 1234.5 before formatting.
					double sKin = Util.isNullOrEmpty(amount) ? 0 : Double.parseDouble(amount);
					int currencyCode = Integer.parseInt(baseCurrencyCode);
					colum.add(5, NumberFormatUtil.formatNumber(sKin, currencyCode));
				}
				if (dataIte.hasNext()) {
					colum.set(6, (String) dataIte.next());
				}
				String kesikbnTemp = "";
				if (dataIte.hasNext()) {
					kesikbnTemp = (String) dataIte.next();
					// Only "0" and "1" are mapped to display words; any other value leaves column
					// 7 null.
					if ("0".equals(kesikbnTemp)) {
						colum.set(7, getWord("C01319"));
					} else if ("1".equals(kesikbnTemp)) {
						colum.set(7, getWord("C00293"));
					}
				}
				if (dataIte.hasNext()) {
					colum.set(8, (String) dataIte.next());
				}
				if (dataIte.hasNext()) {
					colum.set(9, (String) dataIte.next());
				}
				cells.add(row, colum);
				row++;
			}
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[] {});
			if (cells == null) {
				return;
			}
		}
		// This line is reached after an IOException too once a list exists, and then shows the
		// cells built so far. A refused request returns before it, so the old list stays.
		setDataList(cells);
		lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
	}

	/**
	 * 検索ダイアログの表示
	 *
	 * @param bfield ボタンﾌｨｰﾙﾄﾞ
	 */
	protected void showAccountSearchDialog(TButtonField bfield) {

		try {
			// The bank account dialog is limited to the login user's company code.
			ARRefDialogCtrl dialog = new ARRefDialogCtrl(panel.getParentFrame(), ARRefDialogCtrl.AR_CBK_MST);
			dialog.setKaiCode(Util.avoidNull(getLoginUserCompanyCode()));

			// When the field already has a code, the dialog searches for it before it opens.
			if (!Util.isNullOrEmpty(bfield.getValue())) {
				dialog.setCode(String.valueOf(bfield.getValue()));
				dialog.searchData(false);
			}

			dialog.show();

			// After the user settles, info[0] becomes the field value and info[1] its notice text.
			if (dialog.isSettle()) {
				String[] info = dialog.getCurrencyInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}

			bfield.getField().requestFocus();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[] {});
		}
	}

	/**
	 * ポップアップダイアログから戻ったときデータをset
	 *
	 * @param bfield
	 */
	public void showCtlDialog(TButtonField bfield) {
		try {
			// 債権コントロールマスター詳細ダイアログ
			 ARRefDialogCtrl dialog = new ARRefDialogCtrl(panel.getParentFrame(), ARRefDialogCtrl.AR_CTL_MST);

			if (!Util.isNullOrEmpty(bfield.getValue())) {
				dialog.setCode(String.valueOf(bfield.getValue()));
				dialog.searchData(false);
			}

			dialog.show();

			if (dialog.isSettle()) {
				String[] info = dialog.getCurrencyInfo();
				bfield.setValue(info[0]);
			}
			bfield.requestTextFocus();
		} catch (Exception e) {
		    errorHandler(panel.getParentFrame(), e);
		}

	}

	/**
	 * 債権コントロール名称
	 *
	 * @param bfield
	 * @return boolean
	 */
	public boolean setCtlName(TButtonField bfield) {
		try {
			// The old name is cleared first, so an empty code leaves no name and returns true.
			bfield.setNoticeValue("");
			String code = bfield.getValue();

			// 入力チェック
			if (Util.isNullOrEmpty(code)) {
				return true;
			}
			// クライアント→サーブレット
			clearSendValues();
			addSendValues("FLAG", "AR_CTL_MST");
			addSendValues("CODE", code);
			// サーブレットの実行
			if (request(FINDNM_SERVLET)) {
				Map map = getResult();
				bfield.setNoticeValue(Util.avoidNull(map.get("key")));
				return true;
			}
			errorHandler();
			// 存在しない
			bfield.clearOldText();
			bfield.requestTextFocus();
			return false;
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[] {});
			return false;
		}
	}

	/**
	 * 部門名称
	 *
	 * @param bfield
	 * @param btnFlag 部門マスタから部門名称を取得
	 * @return boolean
	 */
	protected boolean setBmnName(TButtonField bfield, String btnFlag) {
		try {
			// Works like setCtlName, but the caller chooses the master through btnFlag.
			bfield.setNoticeValue("");
			String code = bfield.getValue();

			// 入力チェック
			if (Util.isNullOrEmpty(code)) {
				return true;
			}
			// クライアント→サーブレット
			clearSendValues();
			addSendValues("FLAG", btnFlag);
			addSendValues("CODE", code);
			// サーブレットの実行
			if (request(FINDNM_SERVLET)) {
				Map map = getResult();
				bfield.setNoticeValue(Util.avoidNull(map.get("key")));
				return true;
			}
			errorHandler();
			// 存在しない
			bfield.clearOldText();
			bfield.requestTextFocus();
			return false;
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[] {});
			return false;
		}
	}

	/**
	 * 画面日付表示形式（YYYY/MM/DD）
	 *
	 * @param dateYMDHMS
	 * @return　YYYY/MM/DD形式の日付
	 */
	private String formatDate(String dateYMDHMS) {
		String dateYMD = "";
		try {
			// Turns a date-time string into YYYY/MM/DD; if parsing fails, an empty string is
			// shown.
			dateYMD = DateUtil.toYMDString(DateUtil.toYMDDate(dateYMDHMS));
		} catch (ParseException e) {
			dateYMD = "";
		}
		return dateYMD;
	}

	/**
	 * データを設定します。
	 *
	 * @param cells：テーブルセットデータ
	 */
	private void setDataList(Vector cells) {
		// Rebinds panel.ds with the new rows, shows 20 visible rows and moves selection and
		// current cell back to the first cell.
		panel.ds.setCells(cells);
		panel.ds.setNumRows(cells.size());
		panel.ssJournal.setVisibleRows(20);
		panel.ssJournal.setDataSource(panel.ds);
		panel.ssJournal.setRowSelection(0, 0);
		panel.ssJournal.setCurrentCell(0, 0);
	}

}
