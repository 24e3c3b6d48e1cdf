package jp.co.zaltefen.trans.account.ap.report;

import com.klg.jclass.page.JCDocument;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;

import java.io.ByteArrayOutputStream;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;

/**
 * 帳票のスーパークラス
 */
public abstract class PDFReportBase extends ReportLayout {

	/** １ページ内最大明細数 */
	protected int maxCount = 30;

	/** １行分の文字サイズと色 */
	JCTextStyle currentStyle = createCurrentStyle();

	/** 空行文字サイズと色 */
	JCTextStyle spaceStyle = createCenterStyle(2);

	/** 中央文字サイズと色 */
	JCTextStyle centerStyle = createCenterStyle(8);

	/** 左寄せ文字サイズと色 */
	JCTextStyle leftStyle = createLeftStyle(8);

	/** 右寄せ文字サイズと色 */
	JCTextStyle rightStyle = createRightStyle(8);

	/** 線なし */
	JCDrawStyle nonlineStyle = createNonLineStyle();

	/** 太線 */
	JCDrawStyle boldlineStyle = createBoldLineStyle();

	/** 通常線 */
	JCDrawStyle lineStyle = createNomalLineStyle();

	/** 出力帳簿 */
	JCDocument jCdocument;

	/** 小数点金額のとき桁数0桁 */
	int decKeta0 = 0;

	/** 邦貨計上のとき計上 */
	int decKetaMesai = 0;

	/** ページ */
	String strPage = getWord("C01585");

	/** 処理日 */
	String strProDay = getWord("C00902");

	/** 時刻 */
	String strTime = getWord("C00903");

	/** キー通貨 */
	String strKeyCurr = getWord("C00907");

	/** 処理日値 */
	String strProDayValue = "";

	/** 時刻値 */
	String strTimeValue = "";

	/** キー通貨値 */
	String strKeyCurrValue = "";

	/** 処理数値 */
	int pageCount = 10;

	/** 会社名 */
	String kaiName = "";

	/**
	 * @param lang
	 * @param isDirect
	 * @throws TException
	 */
	public PDFReportBase(String lang, boolean isDirect) throws TException {
		super(lang, isDirect);
		// Field initializers have run by this point, since super has returned. The document is
		// captured once here, and getBinary prints this same instance.
		this.jCdocument = getDocument();
	}

	/**
	 * @param lang
	 * @param isDirect
	 * @param A4Type
	 * @throws TException
	 */
	public PDFReportBase(String lang, boolean isDirect, int A4Type) throws TException {
		super(lang, isDirect, A4Type);
		this.jCdocument = getDocument();
	}

	/**
	 * 帳票の出力情報を設定（サブクラスで実装）
	 * 
	 * @param recordCollection 具体的な値
	 * @return 帳票の出力情報
	 * @throws TException
	 */
	protected abstract JCDocument getBaseDocument(List<Object> recordCollection) throws TException;

	/**
	 * @param pageCount The pageCount to set.
	 */
	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	/**
	 * @param strKeyCurrValue The strKeyCurrValue to set.
	 */
	public void setStrKeyCurrValue(String strKeyCurrValue) {
		this.strKeyCurrValue = strKeyCurrValue;
	}

	/**
	 * @param strProDayValue The strProDayValue to set.
	 */
	public void setStrProDayValue(String strProDayValue) {
		this.strProDayValue = strProDayValue;
	}

	/**
	 * @param strTimeValue The strTimeValue to set.
	 */
	public void setStrTimeValue(String strTimeValue) {
		this.strTimeValue = strTimeValue;
	}

	/**
	 * 帳票出力情報の取得
	 * 
	 * @return 帳票のそのバイナリ
	 */
	@Override
	public byte[] getBinary() {

		// Printing must come first: it writes the document into the printer's output stream, which
		// is read back on the next line.
		jCdocument.print();

		// The cast assumes the printer writes to a ByteArrayOutputStream; any other stream type
		// throws ClassCastException.
		return ((ByteArrayOutputStream) printer.getOutputStream()).toByteArray();
	}

	/**
	 * @param decKetaMesai
	 */
	public void setDecKetaMesai(int decKetaMesai) {
		this.decKetaMesai = decKetaMesai;
	}

	/**
	 * 会社名を設定する。
	 * 
	 * @param kaiName 会社名
	 */
	public void setKaiName(String kaiName) {
		this.kaiName = kaiName;
	}

	/**
	 * 小数点金額のとき桁数を設定する。
	 * 
	 * @param decKeta0 小数点金額のとき桁数
	 */
	public void setDecKeta0(int decKeta0) {
		this.decKeta0 = decKeta0;
	}

	/**
	 * １ページ内最大明細数を設定する。
	 * 
	 * @param maxCount １ページ内最大明細数
	 */
	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	/**
	 * セルの周りに線を作る
	 * 
	 * @param headertable テーブル
	 * @param cellstyle 線種類
	 * @param cellX 起点Ｘ
	 * @param cellY 起点Ｙ
	 * @param row 横方向セル数
	 * @param col 縦方向セル数
	 */
	public void printCellLines(JCPageTable headertable, JCDrawStyle cellstyle, int cellX, int cellY, int row, int col) {

		// cellX and cellY must both be at least 1, since the cell just before each start index is
		// touched. A row or col of 0 sets no borders in that loop. Example: cellX=2, cellY=3,
		// row=2, col=4 sets right borders on cells (2,2), (3,2), (2,6) and (3,6).
		for (int i = 0; i < row; i++) {
			headertable.getCell(cellX + i, cellY - 1).setRightBorderStyle(cellstyle);
			headertable.getCell(cellX + i, cellY + col - 1).setRightBorderStyle(cellstyle);
		}

		// Same example: bottom borders go on cells (1,3) to (1,6) and on (3,3) to (3,6), using the
		// region's last row as the first index.
		for (int i = 0; i < col; i++) {
			headertable.getCell(cellX - 1, cellY + i).setBottomBorderStyle(cellstyle);
			headertable.getCell(cellX + row - 1, cellY + i).setBottomBorderStyle(cellstyle);
		}
	}

}
