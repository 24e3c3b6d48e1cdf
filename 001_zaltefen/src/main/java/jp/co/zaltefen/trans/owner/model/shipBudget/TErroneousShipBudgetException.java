package jp.co.zaltefen.trans.owner.model.shipBudget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.common.exception.TWarningException;

/**
 * 誤ったデータが発見した時 エラー情報を表すエラーリスト
 */
public class TErroneousShipBudgetException extends TWarningException {

	/** ErrorContentリスト */
	protected List<ErrorContent> errorList = null;

	/**
	 * エラーコンテンツ
	 */
	public class ErrorContent extends TransferBase {

		/** エラー取り込み日時 */
		protected Date taleInTime = null;

		/** エラー取り込みファイル名 */
		protected String fileName = null;

		/** エラー発生のした行番号 */
		protected int rowNo = 0;

		/** エラー発生のした列番号 */
		protected int colNo = 0;

		/** エラー内容 */
		protected ShipBudgetError error = null;

		/** エラー中の項目コード */
		protected String itemCode = null;

		/**
		 * コンストラクタ.
		 * 
		 * @param date エラー取り込み日時
		 * @param fileName エラー取り込みファイル名
		 */
		public ErrorContent(Date date, String fileName) {
			// In the converter, every error of one conversion gets the same taken-in date and file
			// name.
			super();
			this.setTaleInTime(date);
			this.setFileName(fileName);
		}

		/**
		 * @return エラー取り込み日時を戻します。
		 */
		public Date getTaleInTime() {
			return taleInTime;
		}

		/**
		 * @param taleInTime 設定する taleInTime
		 */
		public void setTaleInTime(Date taleInTime) {
			this.taleInTime = taleInTime;
		}

		/**
		 * @return エラー取り込みファイル名を戻します。
		 */
		public String getFileName() {
			return fileName;
		}

		/**
		 * @param fileName 設定する fileName
		 */
		public void setFileName(String fileName) {
			this.fileName = fileName;
		}

		/**
		 * @return エラー発生のした行番号を戻します。
		 */
		public int getRowNo() {
			return rowNo;
		}

		/**
		 * @param rowNo 設定する rowNo
		 */
		public void setRowNo(int rowNo) {
			this.rowNo = rowNo;
		}

		/**
		 * @return エラー発生のした列番号を戻します。
		 */
		public int getColNo() {
			return colNo;
		}

		/**
		 * @param colNo 設定する colNo
		 */
		public void setColNo(int colNo) {
			this.colNo = colNo;
		}

		/**
		 * @return エラー内容を戻します。
		 */
		public ShipBudgetError getError() {
			return error;
		}

		/**
		 * @param error 設定する error
		 */
		public void setError(ShipBudgetError error) {
			this.error = error;
		}

		/**
		 * @return エラー中の項目コードを戻します。
		 */
		public String getItemCode() {
			return itemCode;
		}

		/**
		 * @param itemCode 設定する itemCode
		 */
		public void setItemCode(String itemCode) {
			this.itemCode = itemCode;
		}

	}

	/**
	 * errorListを戻します。
	 * 
	 * @return errorList
	 */
	public List<ErrorContent> getErrorList() {
		// Null until the first error is added, not an empty list.
		return errorList;
	}

	/**
	 * ソート済みのerrorListを戻します。
	 * 
	 * @return errorList
	 */
	public List<ErrorContent> getSortedErrorList() {
		// Sorts the stored list in place, so getErrorList also returns the sorted order
		// afterwards.
		Collections.sort(errorList, new ErrorContentComparator());

		return errorList;
	}

	/**
	 * Metod seterrorList.
	 * 
	 * @param errorList セットする errorList
	 */
	public void setErrorList(List<ErrorContent> errorList) {
		this.errorList = errorList;
	}

	/**
	 * @param content
	 */
	public void addErrorContent(ErrorContent content) {
		// The list is created on the first added error.
		if (errorList == null) {
			errorList = new ArrayList<ErrorContent>();
		}

		errorList.add(content);
	}

	/**
	 * 一覧のソート用に利用
	 */
	protected class ErrorContentComparator implements Comparator<ErrorContent> {

		public int compare(ErrorContent o1, ErrorContent o2) {

			int src = 0;

			int o1_rowNo = o1.getRowNo();
			int o2_rowNo = o2.getRowNo();

			ShipBudgetError o1_error = o1.getError();
			ShipBudgetError o2_error = o2.getError();

			// Errors are ordered by row number first, then by ShipBudgetError declaration order.
			// Equal row and error compare as 0, and Collections.sort is stable, so such entries
			// keep their insertion order.
			if (o1_rowNo != o2_rowNo) {
				src = o1_rowNo > o2_rowNo ? 1 : -1;

			} else if (!o1_error.equals(o2_error)) {
				src = o1_error.compareTo(o2_error);
			}

			return src;
		}

	}
}
