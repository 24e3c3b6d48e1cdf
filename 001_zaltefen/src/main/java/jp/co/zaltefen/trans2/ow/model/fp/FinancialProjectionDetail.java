package jp.co.zaltefen.trans2.ow.model.fp;

import java.util.List;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 船主財務予定表の明細(1行分)
 */
public class FinancialProjectionDetail extends LedgerSheetDetail {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * 行の種類. Blank, Title, Detail は明細の種類、その他はエクセルのセルスタイルのキー.
	 */
	public enum RowType {
		/** 空白行 */
		Blank,
		/** タイトル行 */
		Title,
		/** 明細行 */
		Detail,
		/** タイトル行(左端) */
		TitleLeft,
		/** タイトル行(右端) */
		TitleRight,
		/** 明細行(左端) */
		DetailLeft,
		/** 明細行(右端) */
		DetailRight,
		/** ページタイトル */
		PageTitle,
		/** ページタイトル(左端) */
		PageTitleLeft,
		/** ページタイトル(右端) */
		PageTitleRight
	}

	/** 行の種類 */
	protected RowType rowType = null;

	/** タイトル */
	protected String title = null;

	/** サブタイトル */
	protected String subTitle = null;

	/** 小数点位置 */
	protected int decimalPoint = 0;

	/** 年度ごとの値 */
	protected List<Object> values = null;

	/**
	 * @return 行の種類
	 */
	public RowType getRowType() {
		return rowType;
	}

	/**
	 * @param rowType 行の種類
	 */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}

	/**
	 * @return タイトル
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title タイトル
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return サブタイトル
	 */
	public String getSubTitle() {
		return subTitle;
	}

	/**
	 * @param subTitle サブタイトル
	 */
	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	/**
	 * @return 小数点位置
	 */
	public int getDecimalPoint() {
		return decimalPoint;
	}

	/**
	 * @param decimalPoint 小数点位置
	 */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/**
	 * @return 年度ごとの値
	 */
	public List<Object> getValues() {
		return values;
	}

	/**
	 * @param values 年度ごとの値
	 */
	public void setValues(List<Object> values) {
		this.values = values;
	}
}
