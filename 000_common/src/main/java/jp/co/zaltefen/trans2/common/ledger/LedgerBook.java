package jp.co.zaltefen.trans2.common.ledger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 台帳 帳票(シートの並び).
 * addHeader で新しいシートを始め、addDetail は最後のシートへ明細を足す。1シートの明細数が最大行数(0 は無制限)に達したら、同じヘッダーで次のシートを始める。
 */
public class LedgerBook implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** タイトル */
	private String title;

	/** 1シートの最大明細数(0 は無制限) */
	private int maxRowCount = 0;

	/** シート */
	private List<LedgerSheet> sheet = new ArrayList<LedgerSheet>();

	/** 作成日時 */
	private Date currentDate = Util.getCurrentDate();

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
	 * @param maxRowCount 1シートの最大明細数(0 は無制限)
	 */
	public void setMaxRowCount(int maxRowCount) {
		this.maxRowCount = maxRowCount;
	}

	/**
	 * @return シート
	 */
	public List<LedgerSheet> getSheet() {
		return sheet;
	}

	/**
	 * @return シート数
	 */
	public int getSheetCount() {
		return sheet.size();
	}

	/**
	 * 新しいシートを始める
	 * 
	 * @param header ヘッダー
	 */
	public void addHeader(LedgerSheetHeader header) {
		sheet.add(new LedgerSheet(header));
	}

	/**
	 * 最後のシートへ明細を足す
	 * 
	 * @param detail 明細
	 */
	public void addDetail(LedgerSheetDetail detail) {
		LedgerSheet last = sheet.get(sheet.size() - 1);
		if (maxRowCount > 0 && last.getDetail().size() >= maxRowCount) {
			addHeader(last.getHeader());
			last = sheet.get(sheet.size() - 1);
		}
		last.getDetail().add(detail);
	}

	/**
	 * @param lang 言語コード
	 * @return 作成日
	 */
	public String getCurrentDate(String lang) {
		return DateUtil.toYMDString(lang, currentDate);
	}

	/**
	 * @param lang 言語コード
	 * @return 作成時刻
	 */
	public String getCurrentTime(String lang) {
		return DateUtil.toHMSString(lang, currentDate);
	}
}
