package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.JCEditCellEvent;
import com.klg.jclass.table.TableDataModel;
import java.io.IOException;
import java.text.ParseException;
import java.util.Currency;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class OW0050ScheduleEditDisplayDialogCtrl extends TAppletClientBase {

	/**
	 * ダイアログ
	 */
	public OW0050ScheduleEditDisplayDialog dialogSchedule;

	/**
	 * ISO 4217 code from the locale's currency, "JPY".
	 */
	protected static final String JPY = Currency.getInstance(Locale.JAPAN).getCurrencyCode();

	/**
	 * ISO 4217 code from the locale's currency, "USD".
	 */
	protected static final String USD = Currency.getInstance(Locale.US).getCurrencyCode();

	/**
	 * 各行の中にあるデータを格納する。
	 */
	protected Vector<Vector> scheduleCell;

	protected Vector<Vector> cellCopy;

	/**
	 * Delivery Dateを格納する。
	 */
	public Date deliveryDate = null;

	/**
	 * 日付なしRowのindex
	 */
	public int deliveryIndex = -1;

	/**
	 * DeliverRow直後の貨幣金額を格納する
	 */
	public double finalRemainAmount = 0;

	/**
	 * 返済金額順序を検出ための構成因子
	 */
	protected boolean ScheduleFlag = false;

	/**
	 * 通貨再選択を判断するため構成因子
	 */
	protected boolean reCurFlag = false;

	/** 編集された、元銀行入金日を保持する */
	String oldBankPayMentDate = "";

	/** 編集された、利息を保持する */
	String oldInterest = "";

	/**
	 * チェックため、予約 Add行index
	 */
	int addRow = -1;

	/**
	 * Column 5 value captured before editing, restored when the amount check fails.
	 */
	String oldPayMentAmount = "";

	/**
	 * 初期化通貨を取得する。
	 */
	protected String initCurCode = "";

	/**
	 * 借入金額変更の時、返済amountの需要がある
	 */
	protected List<String> oldPayMentList = new LinkedList<String>();

	/**
	 * "$" selects USD; any other value is treated as JPY.
	 */
	public String cur = "";

	/**
	 * 契約入力Contract#1のデータを取得する。
	 */
	public Vector<Vector> contract1Cell;

	/**
	 * 契約入力Contract#2のデータを取得する。
	 */
	public Vector<Vector> contract2Cell;

	/**
	 * 契約入力Contract#3のデータを取得する。
	 */
	public Vector<Vector> contract3Cell;

	/**
	 * Keelのシート入力のデータを取得する。
	 */
	public Vector<Vector> keelCell;

	/**
	 * 着工設定のデータを取得する。
	 */
	public Vector<Vector> launchingCell;

	/**
	 * Adjustmentsのデータを取得する。
	 */
	public Vector<Vector> adjustmentCell;

	/**
	 * 引渡が設定のデータを取得する。
	 */
	public Vector<Vector> deliveryCell;

	/**
	 * Othersのデータを取得する。
	 */
	public Vector<Vector> othersCell;

	/**
	 * 返済方法
	 */
	public int repaymentMethod = 0;

	/**
	 * 元金均等返済開始
	 */
	public Date repaymentStart = null;

	/**
	 * 元金均等の返済周期
	 */
	public int repaymentCycle = 1;

	/**
	 * 利息返済開始
	 */
	public Date interestRepaymentStart = null;

	/**
	 * 利息返済周期
	 */
	public int interestRepaymentCycle = 1;

	/**
	 * 初期化の時、「Delivery Date」のOthersデータ設定判断
	 */
	protected boolean isOther = false;

	/**
	 * 銀行日チェック.
	 *
	 * @param nowRow
	 * @param strDate
	 * @return true:OK,false:NG
	 */
	protected boolean checkBankDayOnly(int nowRow, String strDate) {

		Vector<String> preColum = new Vector();

		Vector<String> nextColum = new Vector();

		Date previousDate = null;

		Date nextDate = null;

		Date nowDate;

		try {
			nowDate = DateUtil.toYMDDate(strDate);
		} catch (Exception e) {
			return false;
		}

		// On row 0 preColum stays empty, so previousDate stays null and only the next-row check
		// applies.
		if (nowRow != 0) {
			preColum = scheduleCell.elementAt(nowRow - 1);
		}

		// On the last row the row itself stands in for the next row, and the later-than-next check
		// is skipped for it.
		if (nowRow != scheduleCell.size() - 1) {
			nextColum = scheduleCell.elementAt(nowRow + 1);
		} else {
			nextColum = scheduleCell.elementAt(nowRow);
		}

		// 存在データー判断
		try {
			if (!Util.isNullOrEmpty(preColum)) {
				previousDate = DateUtil.toYMDDate((String) preColum.elementAt(1));
			}
			nextDate = DateUtil.toYMDDate((String) nextColum.elementAt(1));
		} catch (Exception e) {
			return false;
		}

		if ((nowRow != scheduleCell.size() - 1) && nowDate.after(nextDate)) {
			// Message arguments are 1-based row numbers: nowRow + 2 is the next row and nowRow + 1
			// is the edited row.
			showMessage(dialogSchedule, "W00161", new Object[] {
				String.valueOf(nowRow + 2), String.valueOf(nowRow + 1)});
			return false;
		}
		// 前行のDateより前であってはならない
		if (!Util.isNullOrEmpty(previousDate) && nowDate.before(previousDate)) {
			showMessage(dialogSchedule, "W00161", new Object[] {
				String.valueOf(nowRow + 1), String.valueOf(nowRow)});
			return false;
		}

		// The date is stored only after both order checks pass. Rejected input leaves the row
		// unchanged here.
		Vector<String> Colum = new Vector();
		Colum = scheduleCell.elementAt(nowRow);
		Colum.set(1, strDate);
		scheduleCell.set(nowRow, Colum);
		dialogSchedule.ds.setCell(nowRow, 1, strDate);

		return true;
	}

	/**
	 * 利息チェック.
	 *
	 * @param nowRow
	 * @param strInterest
	 * @return true:OK,false:NG
	 */
	protected boolean checkInterest(int nowRow, String strInterest) {

		// キーが入っていない場合エラー
		if (Util.isNullOrEmpty(strInterest)) {
			showMessage(dialogSchedule, "W00179", new Object[] {String.valueOf(nowRow + 1)});
			dialogSchedule.ssJournal.setRowSelection(nowRow, 13);
			dialogSchedule.ssJournal.setCurrentCell(nowRow, 13);
			return false;
		}

		// 数値ではない場合エラー
		try {
			Double.parseDouble(stringFormat(strInterest));

			// Length limit counts the raw text including sign and decimal point; no message is
			// shown for this case.
			if (strInterest.length() > 8) {
				return false;
			}

			// 数値以外の文字が入っている場合エラー
		} catch (Exception e) {
			showMessage(dialogSchedule, "E00003", new Object[] {"C00235"});
			dialogSchedule.ssJournal.setCurrentCell(nowRow, 13);
			return false;
		}

		Vector<String> Colum = new Vector();
		Colum = scheduleCell.elementAt(nowRow);
		// Column 13 is written before the ADD check, so an added row gets the same value in column
		// 14.
		Colum.set(13, strInterest);

		// AddしたRowの場合 RemainAmountが未計算ため、ここに計算する
		if (Colum.elementAt(15).equals("ADD")) {
			// Interest = Amount
			Colum.set(14, strInterest);
		}

		scheduleCell.set(nowRow, Colum);
		// テーブルに表示
		setDataList(copyCell(scheduleCell, 0));
		return true;
	}

	/**
	 * テーブルのCell編集完了後イベントを処理する。
	 *
	 * @param evt テーブルのCell編集完了後イベント
	 */
	public void tableAfterEdit(JCEditCellEvent evt) {
		// 編集したRow
		int intRow = evt.getRow();
		// 編集したColum
		int nowColumn = evt.getColumn();
		String strTemp = "";

		strTemp = (String) dialogSchedule.ds.getTableDataItem(intRow, nowColumn);

		String curCode = (String) dialogSchedule.ds.getTableDataItem(intRow, 3);
		// Only "$" means USD; any other symbol in column 3 is treated as JPY.
		if (curCode.equals("$")) {
			curCode = USD;
		} else {
			curCode = JPY;
		}

		// 入金日
		if (nowColumn == 1) {
			// Clearing the date is ignored and the row keeps its previous value.
			if ("".equals(Util.avoidNull(strTemp))) {
				return;
			}

			if (!checkBankDayOnly(intRow, strTemp)) {
				Vector<String> Colum = new Vector();
				Colum = scheduleCell.elementAt(intRow);
				Colum.set(1, oldBankPayMentDate);
				scheduleCell.set(intRow, Colum);
				dialogSchedule.ds.setCell(intRow, nowColumn, oldBankPayMentDate);
				return;
			}
			try {
				// Requires exactly three slash-separated parts and chkDate returning 1. Otherwise
				// the displayed cell goes back to the value captured in tableBeforeEdit.
				int i = (strTemp.split("/")).length;
				if (i != 3) {
					throw new Exception();
				}

				String[] a = strTemp.split("/");
				int k = chkDate(a[0], a[1], a[2]);
				if (k != 1) {
					throw new Exception();
				}

				Date date = DateUtil.toYMDDate(strTemp);
				// Parsing and re-formatting stores the date in the canonical form in both the
				// model and the table.
				scheduleCell.get(intRow).set(1, DateUtil.toYMDString(date));
				dialogSchedule.ds.setCell(intRow, nowColumn, DateUtil.toYMDString(date));
			} catch (Exception e) {
				dialogSchedule.ds.setCell(intRow, nowColumn, oldBankPayMentDate);
			}
		}

		// 返済金額
		if (nowColumn == 5) {
			if (strTemp == null)
				strTemp = "";

			if (!checkPayMentAmount(intRow, strTemp)) {
				Vector<String> Colum = new Vector();
				Colum = scheduleCell.elementAt(intRow);
				Colum.set(5, oldPayMentAmount);
				scheduleCell.set(intRow, Colum);
				// テーブルに表示
				setDataList(copyCell(scheduleCell, 0));
			}

			// 返済額が変更した時のみにする。
			if (!oldPayMentAmount.equals(strTemp.replace(",", ""))) {
				oldPayMentList.set(intRow, oldPayMentAmount);
			}

			Vector<String> Colum = new Vector();
			Colum = scheduleCell.elementAt(intRow);
			Colum.set(5, strTemp.replace(",", ""));
			Colum.set(16, strTemp.replace(",", ""));
			scheduleCell.set(intRow, Colum);

			// テーブルに表示
			setDataList(copyCell(scheduleCell, 0));

			strTemp = stringFormat(strTemp);
			dialogSchedule.ds.setCell(intRow, nowColumn, dblToString(curCode, strTemp));

		}

		// 利息
		if (nowColumn == 13) {
			strTemp = strTemp.replace(",", "");
			// 利息チェック
			if (!checkInterest(intRow, strTemp)) {
				Vector<String> Colum = new Vector();
				Colum = scheduleCell.elementAt(intRow);
				Colum.set(13, oldInterest);
				scheduleCell.set(intRow, Colum);
				// テーブルに表示
				setDataList(copyCell(scheduleCell, 0));
			} else {
				dialogSchedule.btnRowAdd.setEnabled(true);
			}

		}

		// scheduleCell is replaced with copyCell(cellCopy, 1) at the end of every edit, whatever
		// the column. Changes written to scheduleCell above survive only as far as cellCopy
		// carries them. The early returns in the date branch skip this step.
		scheduleCell = copyCell(cellCopy, 1);

	}

	/**
	 * テーブルのCell編集前イベントを処理する。
	 *
	 * @param evt テーブルのCell編集前イベント
	 */
	public void tableBeforeEdit(JCEditCellEvent evt) {

		int nowColumn = evt.getColumn();
		// テーブルモデルを取得する
		TableDataModel model = dialogSchedule.ssJournal.getDataSource();
		// 入金日
		if (nowColumn == 1) {
			if (model.getTableDataItem(dialogSchedule.ssJournal.getCurrentRow(), 1) != null
				&& model.getTableDataItem(dialogSchedule.ssJournal.getCurrentRow(), 1) != "") {
				oldBankPayMentDate = model.getTableDataItem(dialogSchedule.ssJournal.getCurrentRow(), 1).toString();
			}
		}

		// 返済金額
		if (nowColumn == 5) {
			if (model.getTableDataItem(dialogSchedule.ssJournal.getCurrentRow(), 5) != null
				&& model.getTableDataItem(dialogSchedule.ssJournal.getCurrentRow(), 5) != "") {
				oldPayMentAmount = stringFormat(model.getTableDataItem(dialogSchedule.ssJournal.getCurrentRow(), 5).toString());
			}
		}

		// 利息
		if (nowColumn == 13) {
			if (model.getTableDataItem(dialogSchedule.ssJournal.getCurrentRow(), 13) != null
				&& model.getTableDataItem(dialogSchedule.ssJournal.getCurrentRow(), 13) != "") {
				oldInterest = stringFormat(model.getTableDataItem(dialogSchedule.ssJournal.getCurrentRow(), 13).toString());
			}
		}

	}

	/**
	 * 返済金額チェック
	 *
	 * @param nowRow
	 * @param strPayMentAmount
	 * @return true:OK,false:NG
	 */
	protected boolean checkPayMentAmount(int nowRow, String strPayMentAmount) {

		// キーが入っていない場合エラー
		if (Util.isNullOrEmpty(strPayMentAmount)) {
			return false;
		} else {
			strPayMentAmount.replace(",", "");
		}

		// 数値ではない場合エラー
		try {
			Double.parseDouble(stringFormat(strPayMentAmount));
			// Length limit applies to the formatted text, at most 14 characters.
			if (stringFormat(strPayMentAmount).length() > 14) {
				return false;
			}

			// 数値以外の文字が入っている場合エラー
		} catch (Exception e) {
			e.printStackTrace();
			dialogSchedule.ssJournal.setCurrentCell(nowRow, 13);
			return false;
		}
		return true;
	}

	/**
	 * Row Delete.
	 *
	 * @param nowRow
	 */
	public void deleteRow(int nowRow) {
		// Pending cell edits are committed before the row is removed, so they do not land on a
		// shifted row.
		dialogSchedule.ssJournal.commitEdit(true);
		scheduleCell.remove(nowRow);
		dialogSchedule.initTable();
		setDataList(copyCell(scheduleCell, 0));
		addRow = -1;
	}

	/**
	 * 返済方法チェックと処理
	 */
	public void checkInterest() {

		try {

			// テーブルモデルを取得する
			TableDataModel model = dialogSchedule.ssJournal.getDataSource();
			// 行追加
			if (dialogSchedule.ssJournal.getCurrentRow() != dialogSchedule.ds.getNumRows() - 1
				&& !Util.isNullOrEmpty(dialogSchedule.ds.getTableDataItem(
					dialogSchedule.ssJournal.getCurrentRow(), 5))) {
				dialogSchedule.btnRowAdd.setEnabled(true);
			} else {
				dialogSchedule.btnRowAdd.setEnabled(false);
			}
			// 行削除
			if (model.getTableDataItem(dialogSchedule.ssJournal.getCurrentRow(), 15).toString().equals("ADD")) {
				dialogSchedule.btnRowDelete.setEnabled(true);
			} else if (Util.isNullOrEmpty(model.getTableDataItem(dialogSchedule.ssJournal.getCurrentRow(), 13))
				&& Util.isNullOrEmpty(model.getTableDataItem(dialogSchedule.ssJournal.getCurrentRow(), 5))
				&& Util.isNullOrEmpty(model.getTableDataItem(dialogSchedule.ssJournal.getCurrentRow(), 4))) {
				dialogSchedule.btnRowDelete.setEnabled(true);
			} else {
				dialogSchedule.btnRowDelete.setEnabled(false);
			}
		} catch (Exception e) {
			errorHandler(dialogSchedule, e);
		}
	}

	/**
	 * スケジュールを展開する.
	 */
	public void doNewSchedule() {
		try {
			expandSchedule();
		} catch (Exception e) {
			errorHandler(dialogSchedule.getParentFrame(), "E00009", new Object[]{});
		}
	}

	/**
	 * Contract#1の先頭行の区分を取得する.
	 *
	 * @return 区分(データなしの場合は空文字)
	 */
	protected String checkUse() {

		String use = "";
		// Returns "" when Contract#1 has no rows, which never matches "00" in
		// expandScheduleExcude.
		if (contract1Cell.size() != 0) {
			Vector<String> Colum = new Vector<String>();
			Colum = contract1Cell.elementAt(0);
			use = Colum.elementAt(0);
		}
		return use;
	}

	/**
	 * 行「00」設定.
	 */
	protected void setFirstRow(Vector<String> Colum) throws IOException, ParseException {

		scheduleCell = new Vector();
		String curCode = "";
		if (cur.equals("$")) {
			curCode = USD;
		} else {
			curCode = JPY;
		}
		String eventName = getWord("C02375");
		String eventId = "00";
		Vector<String> newColum = new Vector<String>();
		// setSize(18) makes indexes 0 to 17 valid for Vector.set, which throws beyond the current
		// size.
		newColum.setSize(18);
		// Delivery Date
		newColum.set(0, Colum.elementAt(2));
		// Bank Pay Date
		newColum.set(1, Colum.elementAt(2));
		// Event
		newColum.set(2, eventName);
		// Currency
		newColum.set(3, cur);
		// Remain Amount($)
		newColum.set(4, Colum.elementAt(3));
		// Amout
		newColum.set(5, "");
		// Remain($)
		newColum.set(6, Colum.elementAt(3));
		// Amout
		newColum.set(7, "");
		// Remain(Y)
		newColum.set(8, dblToString(curCode, finalRemainAmount));
		// Rate
		newColum.set(9, dblToString1(String.valueOf(getCurrentRate((String) Colum.elementAt(2)))));
		// Amout
		newColum.set(10, "");
		// Remain(Y)
		newColum.set(11, "");
		// Interest(Y)
		newColum.set(12, "");
		// Amount(欄)
		newColum.set(13, "");
		// Interest(欄) Remain(欄)
		newColum.set(14, dblToString(curCode, finalRemainAmount));
		// 行区分
		newColum.set(15, "Normal");
		// Amount¥ 表示用
		newColum.set(16, dblToString(curCode, finalRemainAmount));
		// EventID
		newColum.set(17, eventId);

		scheduleCell.add(newColum);

		// Row "00" is the only row, so the delivery row is index 0.
		deliveryIndex = 0;
	}

	/**
	 * 展開スケージュル
	 */
	public void expandSchedule() {
		// Pending edits are committed before the source collections are cleared and reloaded.
		dialogSchedule.ssJournal.commitEdit(true);
		contract1Cell = new Vector();
		contract2Cell = new Vector();
		contract3Cell = new Vector();
		keelCell = new Vector();
		adjustmentCell = new Vector();
		deliveryCell = new Vector();
		launchingCell = new Vector();
		othersCell = new Vector();

		isOther = false;
		// 各種データを取得する。
		getElement();

		// 日付チェック
		if (!checkDate()) {
			// When the date check fails, the schedule and table are left as they were.
			return;
		}
		expandScheduleExcude();
	}

	/**
	 * 展開スケージュル
	 */
	public void expandScheduleExcude() {
		try {
			if (!"00".equals(checkUse())) {
				if (othersCell.size() != 0) {
					Vector<String> Colum = new Vector();
					Colum = othersCell.elementAt(0);
					// Ohtersデータありの場合、初期化時に「引渡日」設定判断
					isOther = true;
					String date = (String) Colum.elementAt(2);
					deliveryDate = DateUtil.toYMDDate(date);
					// Commas must be removed, because Double.parseDouble rejects "1,000". A parse
					// failure reaches errorHandler.
					String Amount = ((String) Colum.elementAt(3)).replace(",", "");
					finalRemainAmount = Double.parseDouble(Amount);
					setFirstRow(Colum);
				} else {
					// Others行がなしな場合、Dicion行解析
					if (!setBeforeDelivery()) {
						return;
					}
				}
			} else {
				Vector<String> Colum = new Vector();
				// checkUse returned "00", so Contract#1 has at least one row here.
				Colum = contract1Cell.elementAt(0);

				String date = (String) Colum.elementAt(2);
				deliveryDate = DateUtil.toYMDDate(date);
				String Amount = ((String) Colum.elementAt(3)).replace(",", "");
				finalRemainAmount = Double.parseDouble(Amount);

				isOther = true;
				// 行「00」設定.
				setFirstRow(Colum);
			}

			// 引渡日前のデータ分析データ分析
			if (repaymentMethod == 0) {
				setTestAmount();
			} else {
				// Only when both cycles are 1 and the two start strings differ is the separate
				// calculation used. Every other case shares setInterestAndRepaymentDetailB.
				if (repaymentCycle == 1 && interestRepaymentCycle == 1) {
					// 元金均等と利息が共に毎月の場合、返済日が一致しなければ別計算
					if (!toDDString(repaymentStart).equals(toDDString(interestRepaymentStart))) {
						getRapayMentAmountEqual();
					} else {
						setInterestAndRepaymentDetailB();
					}
				} else {
					setInterestAndRepaymentDetailB();
				}
			}

			if (cur.equals("$")) {
				initCurCode = "USD";

			} else {
				initCurCode = "JPY";
			}
			// cellに表示内容セット
			setCellEdited();

			dialogSchedule.initTable();
			ScheduleFlag = true;
			reCurFlag = false;
			oldPayMentList = new LinkedList();
			// One entry per schedule row, column 16 or "", so oldPayMentList.set(intRow, …) in
			// tableAfterEdit has a valid index.
			for (int i = 0; i < scheduleCell.size(); i++) {
				if (!Util.isNullOrEmpty(scheduleCell.get(i).get(16))) {
					oldPayMentList.add((String) scheduleCell.get(i).get(16));
				} else {
					oldPayMentList.add("");
				}
			}

			// テーブルに表示
			setDataList(copyCell(scheduleCell, 0));

			TableDataModel model = dialogSchedule.ssJournal.getDataSource();
			// When the table holds fewer rows than scheduleCell, only the last row is dropped, so
			// the two line up by index.
			if (scheduleCell.size() != model.getNumRows()) {
				scheduleCell.remove(scheduleCell.size() - 1);
			}

		} catch (Exception e) {
			errorHandler(dialogSchedule, e);
		}
	}

	/**
	 * 新しく追加するデータの挿入位置を取得する.
	 *
	 * @param str
	 * @return 挿入位置
	 */
	public int compare(String str) {
		int counter = 0;
		boolean flag = false;
		Vector<String> Colum = new Vector();

		for (; counter < scheduleCell.size(); counter++) {

			Colum = new Vector();
			Colum = scheduleCell.elementAt(counter);
			// Uses String.compareTo, so ordering is by character, not by number: "10" sorts before
			// "9". Keys need equal width. A key equal to an existing one is placed after it.
			if (str.compareTo((String) Colum.elementAt(15).toString()) < 0) {
				flag = true;
				break;
			}
		}

		if (flag) {
			return counter;
		} else {
			// No key is greater, so the new row goes at the end.
			return scheduleCell.size();
		}

	}

	/**
	 * 各行の残高を再計算する
	 *
	 * @param curCode
	 */
	public void setRemainAmount(String curCode) {
		Vector<String> Colum = new Vector();
		int index = 1;

		// Row 0's column 4 is the starting balance and must parse as a number. Its columns 6 and 8
		// are not rewritten.
		Colum = scheduleCell.elementAt(0);
		// 計算済金額
		double remAmount = Double.parseDouble((String) Colum.elementAt(4));
		while (true) {

			Colum = new Vector();
			if (index >= scheduleCell.size()) {
				break;
			}
			Colum = scheduleCell.elementAt(index);

			// Running total of column 4; an empty column 4 adds nothing. For example, 1000, -200
			// and empty give 800 on both later rows, and finalRemainAmount becomes 800.
			if (!Util.isNullOrEmpty((String) Colum.elementAt(4))) {
				remAmount = remAmount + Double.parseDouble((String) Colum.elementAt(4));
			}

			// Remain Amount($)　計算済金額
			Colum.set(6, dblToString(curCode, remAmount));

			// Remain Amount(Y)　計算済金額
			Colum.set(8, dblToString(curCode, remAmount));

			scheduleCell.setElementAt(Colum, index);
			index++;
		}

		finalRemainAmount = remAmount;
	}

	/**
	 * 条件の設定もとで、遷移
	 */
	public boolean setBeforeDelivery() throws ParseException, IOException {

		Vector<Vector> cell = new Vector();
		Vector<String> Colum = new Vector<String>();
		Colum.setSize(18);
		// Add
		Colum.set(15, "1");

		// Placeholder row with only column 15 = "1", so the sort insertion below always has a
		// first row to compare against. It is removed again before returning.
		scheduleCell = new Vector();
		// ここに第一行を加える## 中身がない
		scheduleCell.add(Colum);
		if (contract1Cell.size() != 0) {
			cell = new Vector();
			cell = setBeforeInterest(contract1Cell);
			for (int i = 0; i < cell.size(); i++) {
				Colum = new Vector();
				Colum = cell.elementAt(i);
				scheduleCell.add(Colum);
			}
		}
		if (contract2Cell.size() != 0) {
			cell = new Vector();
			cell = setBeforeInterest(contract2Cell);
			for (int i = 0; i < cell.size(); i++) {
				Colum = new Vector();
				Colum = cell.elementAt(i);
				// 並び順に従って挿入位置を決める
				if (compare(Colum.elementAt(15)) == scheduleCell.size()) {
					scheduleCell.add(Colum);
				} else {
					scheduleCell.insertElementAt(Colum, compare(Colum.elementAt(15)));
				}
			}
		}
		if (contract3Cell.size() != 0) {
			cell = new Vector();
			cell = setBeforeInterest(contract3Cell);
			for (int i = 0; i < cell.size(); i++) {
				Colum = new Vector();
				Colum = cell.elementAt(i);
				if (compare(Colum.elementAt(15)) == scheduleCell.size()) {
					scheduleCell.add(Colum);
				} else {
					scheduleCell.insertElementAt(Colum, compare(Colum.elementAt(15)));
				}
			}
		}
		if (keelCell.size() != 0) {
			cell = new Vector();
			cell = setBeforeInterest(keelCell);
			for (int i = 0; i < cell.size(); i++) {
				Colum = new Vector();
				Colum = cell.elementAt(i);
				if (compare(Colum.elementAt(15)) == scheduleCell.size()) {
					scheduleCell.add(Colum);
				} else {
					scheduleCell.insertElementAt(Colum, compare(Colum.elementAt(15)));
				}
			}
		}

		if (launchingCell.size() != 0) {
			cell = new Vector();
			cell = setBeforeInterest(launchingCell);
			for (int i = 0; i < cell.size(); i++) {
				Colum = new Vector();
				Colum = cell.elementAt(i);
				if (compare(Colum.elementAt(15)) == scheduleCell.size()) {
					scheduleCell.add(Colum);
				} else {
					scheduleCell.insertElementAt(Colum, compare(Colum.elementAt(15)));
				}
			}
		}

		if (adjustmentCell.size() != 0) {
			for (int row = 0; row < adjustmentCell.size(); row++) {
				Vector<String> Colum1 = new Vector<String>();
				Colum1 = adjustmentCell.elementAt(row);
				if (!Util.isNullOrEmpty((String) Colum1.elementAt(2))) {
					cell = new Vector();
					cell.add(Colum1);
					cell = setBeforeInterest(cell);
					for (int i = 0; i < cell.size(); i++) {
						Colum = new Vector();
						Colum = cell.elementAt(i);
						if (compare(Colum.elementAt(15)) == scheduleCell.size()) {
							scheduleCell.add(Colum);
						} else {
							scheduleCell.insertElementAt(Colum, compare(Colum.elementAt(15)));
						}
					}
				}

			}
		}

		if (deliveryCell.size() != 0) {
			cell = new Vector();
			cell = setBeforeInterest(deliveryCell);
			for (int i = 0; i < cell.size(); i++) {
				Colum = new Vector();
				Colum = cell.elementAt(i);
				scheduleCell.add(Colum);
			}

			// Row 0 is still the empty placeholder, which is removed below, so size - 2 is the
			// index the last delivery row will have. For example, placeholder + 4 rows + 1
			// delivery row gives size 6, and deliveryIndex 4 is the delivery row once the
			// placeholder is gone.
			deliveryIndex = scheduleCell.size() - 2;
		}

		String curCode = "";
		if (cur.equals("$")) {
			curCode = USD;
		} else {
			curCode = JPY;
		}
		// Both branches drop the placeholder. setRemainAmount runs only when real rows exist,
		// because it parses column 4 of row 0.
		if (scheduleCell.size() != 1) {
			scheduleCell.removeElementAt(0);
			// Remain Amountを再計算する
			setRemainAmount(curCode);
		} else {
			scheduleCell.removeElementAt(0);
		}
		// Ohtersデータを表示
		if (othersCell.size() != 0) {
			scheduleCell.removeElementAt(0);
			scheduleCell.add(othersCell.elementAt(0));
			deliveryIndex = 0;
		}

		return true;
	}

}
