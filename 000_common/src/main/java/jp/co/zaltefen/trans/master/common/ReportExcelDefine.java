package jp.co.zaltefen.trans.master.common;

import java.util.List;
import java.util.Map;

/**
 * Excel出力を行うためのＩＦ.
 */
public interface ReportExcelDefine {
    
    /**
     * 出力ファイル名を取得.
     * @return String
     */
    public String getFileName();
    
    /**
     * シート名を取得.
     * @return String(シート名)
     */
    public String getSheetName();
    
    /**
     * カラムごとのヘッダ文字<br>
     * String配列がnullなら、列のヘッダ部分作らない。<br>
     * 要素のString値がnullなら、ヘッダ文字(ブランク）を表示。
     * @return String(ヘッダテキスト)
     */
    public String[] getHeaderTexts();

    /**
     * 各カラム幅を取得.<br>
     * プログラム内で、５足される。<br>
     * short配列がnullなら、全ての列が出力されない。<br>
     * 幅が０以下の時は、列を出力しない。<br>
     * getHeaderTexts()とgetColumnWidths()の配列は同じ順序であること。
     * @return short(各カラム幅)
     */
    public short[] getColumnWidths();
    
    /**
     * 1行分のデータをリストへ変換.
     * @param obj
     * @param langCode マルチ言語対応。現在選択されている言語(jpなど).
     * @return List(1行分のデータ)
     */
    public List convertDataToList(Object obj, String langCode);

    /**
     * データセルスタイルを設定.<br>
     * getHeaderTexts()とconvertDataCellStyle()の配列は同じ順序であること。<br>
	 * return null の時は、左寄せになる。<br>
	 * right：右寄せ<br>
	 * left：左寄せ【デフォルト】<br>
	 * center：センタリング<br>
     * @return Map データセルスタイル
     */
    public Map convertDataCellStyle();

    
    /**
     * プレフィックスIDを設定する。
     * @param prefix プレフィックスＩＤ名
     */
    public void setPrefixID(String prefix);
    
    /**
     * 言語コードを設定.
     * @param langCode システム言語コード
     */
    public void setLangCode(String langCode);
}
