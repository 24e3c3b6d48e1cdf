/*
 * Turns raw search rows into the entries that JournalizingSearchSummaryExcel lays out as a
 * cross-tab. getReport groups rows by their vertical-axis and horizontal-axis column values and
 * sums the selected value columns within each group. It then orders the groups by the first source
 * row behind them and hands them, with the axis counts, to the sheet builder before returning its
 * bytes. TateYokoValue holds one group, while TateKey and YokoKey wrap a single axis so the
 * builder can find rows and column blocks shared by several groups. All three compare their lists
 * element by element after Util.avoidNull and return a constant hash code, so map and list lookups
 * depend only on equals.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 仕訳検索 集計結果のExcel出力
 */
public class JournalizingSearchSummaryExcelLogic {

    /** 言語ｺｰﾄﾞ */
    private String lang = "";

    /**
     * ｺﾝｽﾄﾗｸﾀ
     * 
     * @param lang 言語ｺｰﾄﾞ
     */
    public JournalizingSearchSummaryExcelLogic(String lang) {
        this.lang = lang;
    }

    /**
     * ﾚﾎﾟｰﾄを取得する
     * 
     * @param dataList データ
     * @param titleList タイトル
     * @param verIndexs 縦軸のデフォルト項目に対するindex
     * @param holIndexs 横軸のデフォルト項目に対するindex
     * @param valueIndexs 表示される項目
     * @param isDisplayedSubTotal 小計・合計表示するか
     * @return Excelデータ
     * @throws TException
     */
    public byte[] getReport(List<List> dataList, List<String> titleList, int[] verIndexs, int[] holIndexs,
            int[] valueIndexs, boolean isDisplayedSubTotal) throws TException {

        try {
            JournalizingSearchSummaryExcel layout = new JournalizingSearchSummaryExcel(lang);
            // The flag is set before createReport, which writes subtotal and total rows as it
            // goes.
            layout.setIsDisplayedTotal(isDisplayedSubTotal);
            // 所定Excelデータ
            List reportList = createReportData(dataList, titleList, verIndexs, holIndexs, valueIndexs);
            // The axis counts are the lengths of the index arrays, matching the size of every
            // vertical and horizontal list built below.
            layout.createReport(reportList, verIndexs.length, holIndexs.length);

            return layout.getBinary();

        } catch (IOException e) {
            // Only IOException is wrapped here, as W00112. A TException from createReport, such as
            // W00212 for too many columns, passes through unchanged.
            throw new TException(e, "W00112");
        }

    }

    /**
     * ﾚﾎﾟｰﾄデータ
     * 
     * @param dataList データ
     * @param titleList タイトル
     * @param verIndexs 縦軸のデフォルト項目に対するindex
     * @param holIndexs 横軸のデフォルト項目に対するindex
     * @param valueIndexs 表示される項目
     * @return ﾚﾎﾟｰﾄデータ
     */
    private List createReportData(List<List> dataList, List<String> titleList, int[] verIndexs, int[] holIndexs,
            int[] valueIndexs) {

        List result = new LinkedList();
        // row maps each group to itself, so a later source row can fetch the stored group it
        // equals and add to that group.
        Map row = new HashMap();

        for (int i = 0; i < dataList.size(); i++) {
            List<String> list = dataList.get(i);

            // 縦抬頭部のデータ
            List<String> tate = new LinkedList<String>();
            for (int j = 0; j < verIndexs.length; j++) {
                tate.add(list.get(verIndexs[j]));
            }

            // 横抬頭部のデータ
            List<String> yoko = new LinkedList<String>();
            for (int j = 0; j < holIndexs.length; j++) {
                yoko.add(list.get(holIndexs[j]));
            }

            // number is the source row index. When the group already exists, the stored group
            // keeps its earlier number.
            TateYokoValue key = new TateYokoValue(tate, yoko, i);

            // 既に存在していたらそのまま、無ければ新しく設定
            TateYokoValue tyv = (TateYokoValue) row.get(key);
            if (tyv == null) {
                tyv = key;
                row.put(tyv, tyv);
            }

            List val = new LinkedList();
            for (int j = 0; j < valueIndexs.length; j++) {
                String value = list.get(valueIndexs[j]);
                // Empty values count as 0.0 and commas are stripped, so "1,500" adds 1500.0. Any
                // other non-numeric text makes parseDouble throw NumberFormatException.
                val.add(Util.isNullOrEmpty(value) ? 0.0 : Double.parseDouble(value.replace(",", "")));
            }

            // Example: rows (A, X, 10), (B, X, 5) and (A, X, 3), with one vertical, one horizontal
            // and one value column, give group A/X summing to 13.0 with number 0, and group B/X at
            // 5.0 with number 1.
            tyv.addValue(titleList, val);
        }

        result.addAll(row.values());

        // HashMap iteration does not keep insertion order, so sorting by number restores
        // first-appearance order. The sheet builder places subtotals and column blocks following
        // this order.
        Collections.sort(result);

        return result;
    }

    /**
     * 1つの元データに対応するデータの集合
     */
    class TateYokoValue implements Comparable {

        private List<String> tate;

        private List<String> yoko;

        private List<String> valueTitle;

        private List<Double> value;

        private int number;

        private TateKey tatekey;

        private YokoKey yokokey;

        /**
         * ｺﾝｽﾄﾗｸﾀ
         * 
         * @param tate 縦軸
         * @param yoko 横軸
         * @param number 順番を示す数
         */
        public TateYokoValue(List<String> tate, List<String> yoko, int number) {
            this.tate = tate;
            this.yoko = yoko;
            this.number = number;
            tatekey = new TateKey(tate);
            yokokey = new YokoKey(yoko);
        }

        /**
         * 集計する
         * 
         * @param titleList
         * @param valueList
         */
        public void addValue(List<String> titleList, List<Double> valueList) {

            // Titles are replaced on every call by the list given; each call in createReportData
            // passes the same titleList.
            valueTitle = titleList;

            if (value == null) {
                // The first list is stored as it is. Later calls build a new list of element-wise
                // sums sized by the incoming list, so [10.0, 2.0] plus [3.0, 1.0] gives [13.0,
                // 3.0].
                value = valueList;
                return;
            }

            List newValue = new LinkedList();
            for (int i = 0; i < valueList.size(); i++) {
                newValue.add(value.get(i) + valueList.get(i));
            }

            value = newValue;
        }

        /**
         * 横軸を取得する
         * 
         * @return 横軸
         */
        public List<String> getYoko() {
            return yoko;
        }

        /**
         * 縦軸を取得する
         * 
         * @return 縦軸
         */
        public List<String> getTate() {
            return tate;
        }

        /**
         * 表示する内容のヘッダーを取得する
         * 
         * @return 表示項目のヘッダー
         */
        public List<String> getValueTitle() {
            return valueTitle;
        }

        /**
         * 表示する内容を取得する
         * 
         * @return 表示する値
         */
        public List<Double> getValue() {
            return value;
        }

        /**
         * @see java.lang.Comparable#compareTo(java.lang.Object)
         */
        public int compareTo(Object o) {
            // This orders by source row number. The subtraction cannot overflow, because numbers
            // are non-negative list indexes.
            return number - ((TateYokoValue) o).number;
        }

        /**
         * @see java.lang.Object#hashCode()
         */
        @Override
        public int hashCode() {
            // A constant code keeps equal objects on the same hash, as HashMap requires, and
            // leaves every match to equals.
            return 0;
        }

        /**
         * @see java.lang.Object#equals(java.lang.Object)
         */
        @Override
        public boolean equals(Object o) {

            // Two groups are equal when both their vertical and horizontal values match. o is cast
            // without a type check, so it must be a TateYokoValue.
            if (!equalsTate((TateYokoValue) o)) {
                return false;
            }

            return equalsYoko((TateYokoValue) o);
        }

        /**
         * 縦軸を比較する
         * 
         * @param target 比較相手の縦軸
         * @return 縦軸がすべて同じか否か
         */
        public boolean equalsTate(TateYokoValue target) {

            if (target == null) {
                return false;
            }

            // Only this object's list length is walked, with each pair compared as the text
            // Util.avoidNull returns. Lists built from the same index arrays always share that
            // length.
            for (int i = 0; i < tate.size(); i++) {
                String targetValue = Util.avoidNull(target.tate.get(i));

                if (!Util.avoidNull(tate.get(i)).equals(targetValue)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * 横軸を比較する
         * 
         * @param target 比較相手の横軸
         * @return 横軸がすべて同じか否か
         */
        public boolean equalsYoko(TateYokoValue target) {

            if (target == null) {
                return false;
            }

            for (int i = 0; i < yoko.size(); i++) {
                String targetValue = Util.avoidNull(target.yoko.get(i));

                if (!Util.avoidNull(yoko.get(i)).equals(targetValue)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * 縦軸のキーを取得する
         * 
         * @return 縦軸のキー
         */
        public TateKey getTateKey() {
            return tatekey;
        }

        /**
         * 横軸のキーを取得する
         * 
         * @return YokoKey
         */
        public YokoKey getYokoKey() {
            return yokokey;
        }

        /**
         * @see java.lang.Object#toString()
         */
        @Override
        public String toString() {
            // For vertical values A and B and horizontal value X, this gives ["A"/"B"/ - "X"/].
            StringBuilder chars = new StringBuilder();
            chars.append("[");
            for (int i = 0; i < tate.size(); i++) {
                chars.append("\"").append(tate.get(i)).append("\"").append("/");
            }
            chars.append(" - ");
            for (int i = 0; i < yoko.size(); i++) {
                chars.append("\"").append(yoko.get(i)).append("\"").append("/");
            }
            chars.append("]");

            return chars.toString();
        }
    }

    /**
     * 横軸のキー
     */
    public class YokoKey {

        private List<String> yoko;

        /**
         * ｺﾝｽﾄﾗｸﾀ
         * 
         * @param yoko 横軸
         */
        public YokoKey(List<String> yoko) {
            this.yoko = yoko;
        }

        /**
         * @see java.lang.Object#hashCode()
         */
        @Override
        public int hashCode() {
            // As in TateYokoValue, the constant code leaves key matching in yokoMap and temp to
            // equals alone.
            return 0;
        }

        /**
         * @see java.lang.Object#equals(java.lang.Object)
         */
        @Override
        public boolean equals(Object o) {

            // Object.equals is an identity check, so the same instance matches at once. Otherwise
            // the horizontal values are compared pairwise as text after Util.avoidNull, over this
            // key's length.
            if (super.equals(o)) {
                return true;
            }

            for (int i = 0; i < yoko.size(); i++) {
                String value = Util.avoidNull(((YokoKey) o).yoko.get(i));

                if (!Util.avoidNull(yoko.get(i)).equals(value)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * @see java.lang.Object#toString()
         */
        @Override
        public String toString() {
            // This gives each value quoted and followed by a slash, so values X and Y give
            // "X"/"Y"/.
            StringBuilder chars = new StringBuilder();
            for (int i = 0; i < yoko.size(); i++) {
                chars.append("\"").append(yoko.get(i)).append("\"").append("/");
            }

            return chars.toString();
        }
    }

    /**
     * 縦軸のキー
     */
    public class TateKey {

        private List<String> tate;

        /**
         * ｺﾝｽﾄﾗｸﾀ
         * 
         * @param tate 縦軸
         */
        public TateKey(List<String> tate) {
            this.tate = tate;
        }

        /**
         * @see java.lang.Object#hashCode()
         */
        @Override
        public int hashCode() {
            // The constant code leaves lookups in tateMap to equals alone.
            return 0;
        }

        /**
         * @see java.lang.Object#equals(java.lang.Object)
         */
        @Override
        public boolean equals(Object o) {

            // A key matches itself at once; otherwise the vertical values are compared pairwise as
            // text after Util.avoidNull, over this key's length.
            if (super.equals(o)) {
                return true;
            }

            for (int i = 0; i < tate.size(); i++) {
                String value = Util.avoidNull(((TateKey) o).tate.get(i));

                if (!Util.avoidNull(tate.get(i)).equals(value)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * @see java.lang.Object#toString()
         */
        @Override
        public String toString() {
            StringBuilder chars = new StringBuilder();
            for (int i = 0; i < tate.size(); i++) {
                chars.append("\"").append(tate.get(i)).append("\"").append("/");
            }

            return chars.toString();
        }
    }
}
