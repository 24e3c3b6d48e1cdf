/*
 * Reads cash flow cost amounts from the first sheet of an .xls or .xlsx workbook into a map from
 * item code to a map from year to cost. toAmountMap first sets the shared fields (error collector,
 * import time, file name, fiscal year, decimal places and allowed codes). It then opens the
 * workbook and validates every data row, and converts only if all checks pass. Each failure is
 * added to one TErroneousShipBudgetException, which is then thrown.
 */
package jp.co.zaltefen.trans.owner.model.shipBudget;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.entity.OW_CFP_KMK_BASE_MST;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.define.ExtensionType;
import jp.co.zaltefen.trans2.model.TModel;

public class ShipBudgetConverterImpl extends TModel implements ShipBudgetConverter {

	public TErroneousShipBudgetException errorContents = null;

	public Date takenInDate = null;

	public String fileName = null;

	public TExcel excel;

	public List<String> itemCodeList;

	/** 会計年度 */
	public int fiscalYear;

	/** 少数点 */
	public int decimalPoint;

	/**
	 * toAmountMap does not clear this map, so entries from an earlier call on the same instance
	 * remain in the returned map.
	 */
	public HashMap<String, HashMap<Integer, EstimateCostObject>> data = new HashMap<String, HashMap<Integer, EstimateCostObject>>();

	/**
	 * @see jp.co.zaltefen.trans.owner.model.shipBudget.ShipBudgetConverter#toAmountMap(java.io.File,
	 *      java.util.List, int, int)
	 */
	public HashMap<String, HashMap<Integer, EstimateCostObject>> toAmountMap(File excel,
		List<OW_CFP_KMK_BASE_MST> itemList, int fiscalYear, int decimalPoint)
		throws TErroneousShipBudgetException, Exception {
		// This must run first. addError builds each ErrorContent as an inner instance of this
		// exception and stamps it with takenInDate and fileName, which are set next.
		errorContents = this.createErroneousShipBudgetException();

		takenInDate = Util.getCurrentDate();
		fileName = excel.getName();

		this.fiscalYear = fiscalYear;
		this.decimalPoint = decimalPoint;

		getItemCodes(itemList);

		// The extension must equal the XLS or XLSX value. Any other file gets a FILE error at row
		// 0, column 0 and is never opened.
		if (!(ExtensionType.XLS.value.equals(ResourceUtil.getExtension(excel)) || ExtensionType.XLSX.value
			.equals(ResourceUtil.getExtension(excel)))) {
			// ファイル形式が不正の場合
			this.addError(ShipBudgetError.FILE, 0, 0);

			throw errorContents;

		} else {
			try {
				this.excel = new TExcel(excel);

			} catch (TException e) {
				// ファイルを見当たらない場合
				this.addError(ShipBudgetError.FILE, 0, 0);

				throw errorContents;
			}
		}

		// Excel中データのチェック
		if (!isExcelDataRight()) { throw errorContents; }

		// 船予算オブジェクトへ変換
		convertToShipBudget();

		return data;
	}

	/**
	 * 当初のすべてのキャッシュフローコードを取得する
	 * 
	 * @param itemList
	 */
	protected void getItemCodes(List<OW_CFP_KMK_BASE_MST> itemList) {
		itemCodeList = new ArrayList<String>();

		for (OW_CFP_KMK_BASE_MST item : itemList) {
			itemCodeList.add(item.getCFP_SUBJECT_CODE());
		}
	}

	/**
	 * 
	 * @return Excel中データが正しく判断結果
	 */
	protected boolean isExcelDataRight() {
		boolean right = true;

		TExcelSheet sheet = excel.getSheet(getSheetIndex());
		// With the +1, the loop can reach index getRowCount() inclusive, but it ends at the first
		// row whose item code cell is blank.
		int rowCount = sheet.getRowCount() + 1;

		for (int i = getFirstDataRowIndex(); i < rowCount; i++) {
			String itemCode = sheet.getString(i, getItemCodeColumnIndex());
			if (Util.isNullOrEmpty(itemCode)) {
				break;
			}

			// Codes must match a CFP_SUBJECT_CODE exactly. An unknown code is recorded and
			// checking continues, so one pass reports every bad row.
			if (!itemCodeList.contains(itemCode)) {
				// 存在しないキャッシュフローコードの場合
				this.addError(ShipBudgetError.ITEM_NOT_EXISTS, i + 1, getItemCodeColumnIndex(), itemCode);

				right = false;
			}

			// Columns 2 to 11 inclusive give ten year columns, and each must read as a decimal
			// with no more fractional digits than decimalPoint.
			for (int j = getBeginYearColumnIndex(); j <= getEndYearColumnIndex(); j++) {
				try {
					BigDecimal amount = sheet.getDecimal(i, j);
					if (amount != null) {
						// setScale without a rounding mode throws ArithmeticException when digits
						// would be lost. For example, 1.235 with decimalPoint 2 fails, so the
						// value lands in the catch as an AMOUNT_TYPE error. A null amount passes.
						amount.setScale(decimalPoint);
					}
				} catch (Exception ex) {
					// 金額ではない
					this.addError(ShipBudgetError.AMOUNT_TYPE, i, j);

					right = false;
				}
			}

		}

		return right;
	}

	/**
	 * 船予算オブジェクトへ変換
	 * 
	 * @throws TErroneousShipBudgetException
	 */
	@SuppressWarnings("unchecked")
	protected void convertToShipBudget() throws TErroneousShipBudgetException {
		TExcelSheet sheet = excel.getSheet(getSheetIndex());
		int rowCount = sheet.getRowCount() + 1;

		for (int i = getFirstDataRowIndex(); i < rowCount; i++) {
			String itemCode = sheet.getString(i, getItemCodeColumnIndex());
			if (Util.isNullOrEmpty(itemCode)) {
				break;
			}

			// Rows that share an item code share one year map, so a later row overwrites the
			// earlier row's years.
			HashMap rowData = data.get(itemCode);
			if (rowData == null) {
				rowData = new HashMap<Integer, EstimateCostObject>();
				data.put(itemCode, rowData);
			}

			int k = 0;
			for (int j = getBeginYearColumnIndex(); j <= getEndYearColumnIndex(); j++) {
				BigDecimal cost = null;
				if (!Util.isNullOrEmpty(sheet.getValue(i, j))) {
					cost = sheet.getDecimal(i, j);
				}

				EstimateCostObject eco = new EstimateCostObject();
				// k counts the year columns from 0. With fiscalYear F, columns 2 to 11 become
				// years F to F+9, and each year is used as the key.
				eco.setNendo(fiscalYear + k);
				eco.setCode(itemCode);
				// A blank cell still gets an entry, marked as input with a null cost. Validation
				// has already ensured that this scale change cannot throw.
				eco.setInputCost(cost == null ? null : cost.setScale(decimalPoint));

				rowData.put((fiscalYear + k), eco);

				k++;
			}

		}

		// On a fresh instance the map is empty only when the first data row already has a blank
		// item code, which raises NO_DATA.
		if (data.keySet().size() == 0) {
			this.addError(ShipBudgetError.NO_DATA, 0, 0);

			throw errorContents;
		}
	}

	/**
	 * @return default 0
	 */
	protected int getSheetIndex() {
		return 0;
	}

	/**
	 * @return default 2
	 */
	protected int getFirstDataRowIndex() {
		return 2;
	}

	/**
	 * @return default 0
	 */
	protected int getItemCodeColumnIndex() {
		return 0;
	}

	/**
	 * @return default 2
	 */
	protected int getBeginYearColumnIndex() {
		return 2;
	}

	/**
	 * @return default 11
	 */
	protected int getEndYearColumnIndex() {
		return 11;
	}

	/**
	 * @return TErroneousShipBudgetException
	 */
	public TErroneousShipBudgetException createErroneousShipBudgetException() {
		return new TErroneousShipBudgetException();
	}

	/**
	 * @param type
	 * @param rowNo
	 * @param colNo
	 */
	public void addError(ShipBudgetError type, int rowNo, int colNo) {
		addError(type, rowNo, colNo, null);
	}

	/**
	 * @param type
	 * @param rowNo
	 * @param colNo
	 * @param itemCode
	 */
	public void addError(ShipBudgetError type, int rowNo, int colNo, String itemCode) {
		// ErrorContent is an inner class, so it is created through errorContents and takes the
		// import time and file name recorded at the start of toAmountMap.
		TErroneousShipBudgetException.ErrorContent ec = errorContents.new ErrorContent(takenInDate, fileName);

		ec.setRowNo(rowNo);
		ec.setColNo(colNo);
		ec.setError(type);
		ec.setItemCode(itemCode);

		errorContents.addErrorContent(ec);
	}

}
