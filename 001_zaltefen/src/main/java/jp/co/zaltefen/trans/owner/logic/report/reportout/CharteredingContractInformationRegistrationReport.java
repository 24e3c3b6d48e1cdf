/*
 * Builds a spreadsheet sheet listing chartering contracts. The constructor creates one sheet, sets
 * 36 column widths and writes a header row at row 0 from word IDs resolved for the user's
 * language; createReport then appends one row per CharteringContractListDto. Coded values become
 * localized words through getWord, dates are rewritten through DateUtil, numbers are formatted by
 * toSpreadData, and vessel age is derived by getAge from the built date and the nendo value. The
 * sheet field is shared between the constructor and createReport, so later createReport calls
 * append below the rows already present.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.logic.chtcontract.CharteringContractListDto;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 傭船契約情報登録報告書のロジック
 */
public class CharteredingContractInformationRegistrationReport extends ExcelList {

    /** ヘッダワードID */
    private static final String[] HEADER_IDS = {
        "C01480",
        "C01481",
        "C01833",
        "C01472",
        "C01477",
        "C01355",
        "C01888",
        "C01889",
        "C01353",
        "C01344",
        "C01837",
        "C01838",
        "C01910",
        "C01448",
        "C01448",
        "C02226",
        "C01912",
        "C00443",
        "C01913",
        "C01914",
        "C01439",
        "C01455",
        "C01915",
        "C01446",
        "C01916",
        "C01358",
        "C01370",
        "C01841",
        "C01472",
        "C00039",
        "C01434",
        "C01917",
        "C01442",
        "C01387",
        "C01918",
        "C01349",
    };


    /** 出力シート */
    private HSSFSheet sheet;

    /**
     * コンストラクタ
     *
     * @param lang ユーザの言語設定
     */
    public CharteredingContractInformationRegistrationReport(String lang) {
        super(lang);

        // タイトル設定
        String sheetName = getWord("C00531");
        // Sheet name and header title come from the same word ID, so the tab and the title show
        // the same text.
        String headerTitle = getWord("C00531");
        sheet = addSheet(sheetName, headerTitle);

        // シートの一番目にセット
        HSSFRow newrow = sheet.createRow(0);

        // シートの幅設定
        setSheetWidth(sheet);
        // ワード設定
        String[] headers = getWordList(HEADER_IDS);
        // One header cell is written per HEADER_IDS entry, 36 in all, matching columns 0 to 35
        // written by createReport and sized by setSheetWidth; each text returned by getWordList is
        // passed through getWord again before it is written.
        for (short index = 0; index < headers.length; index++){
        	String headerText = getWord(headers[index]);
        	// Column 14 holds the percentage in createReport, so its header gets a "(%)" suffix;
        	// columns 13 and 14 share word ID C01448, and this suffix is what tells their headers
        	// apart.
        	if(index == 14){
            	headerText = headerText + "(%)";
            }
            addHeaderCell(newrow, index, headerText);
        }
    }

    /**
     * 帳票出力
     *
     * @param dataList データリスト
     */
    public void createReport(List dataList) {
        // 最終行取得
        int nextRowIndex = sheet.getLastRowNum() + 1;

        // These holders are reused across rows, and each is reassigned for the current row before
        // it is read.
        String strTemp = "";
        double temp = 0;
        String builtdate = null;

        // i counts the rows written, and rows start after sheet.getLastRowNum(); with only the
        // header present, the first data row is row 1, and a second call continues after the last
        // row already there.
        int i = 0;
        for (Iterator ite = dataList.iterator(); ite.hasNext();) {
            // 行設定
            HSSFRow newrow = sheet.createRow(nextRowIndex + i);

            // Every element must be a CharteringContractListDto, otherwise the cast throws
            // ClassCastException.
            CharteringContractListDto data = (CharteringContractListDto) ite.next();

            // セルに値をセットする
            // 0
            addCell(newrow, (short) 0, Util.avoidNull(data.getVESSEL_CODE()));
            // 1
            addCell(newrow, (short) 1, Util.avoidNull(data.getVESSEL_NAMES()));
            // 2
            addCenterCell(newrow, (short) 2, Util.avoidNull(data.getCONTRACT_STATUS()));
            strTemp = data.getCONTRACT_STATUS_S();
            // Only the code "01" maps to C01364; any other value, including null, shows C01470.
            strTemp = "01".equals(strTemp) ? getWord("C01364") : getWord("C01470");
            // 3
            addCenterCell(newrow, (short) 3, Util.avoidNull(strTemp));
            // Ship type codes 01 to 05 each map to their own word; any other code, including
            // empty, writes nothing to column 4.
            strTemp = Util.avoidNull(data.getSHIP_TYPE());
            if (strTemp.equals("01")) {
                // 4
                addCenterCell(newrow, (short) 4, getWord("C02253"));
            }
            if (strTemp.equals("02")) {
                // 4
                addCenterCell(newrow, (short) 4, getWord("C02254"));
            }
            if (strTemp.equals("03")) {
                // 4
                addCenterCell(newrow, (short) 4, getWord("C02255"));
            }
            if (strTemp.equals("04")) {
                // 4
                addCenterCell(newrow, (short) 4, getWord("C02256"));
            }
            if (strTemp.equals("05")) {
                // 4
                addCenterCell(newrow, (short) 4, getWord("C02257"));
            }

            // 5
            String capadity = data.getCAPACITY();
            if (Util.avoidNull(capadity).equals("")) {
                addCell(newrow, (short) 5, "");
            } else {
                // toSpreadData parses only strings that Util.isNumber accepts; a
                // NumberFormatException from that parse leaves the cell blank instead of stopping
                // the report.
                try {
                    addRightCell(newrow, (short) 5, toSpreadData(capadity));
                } catch (NumberFormatException e) {
                    addCell(newrow, (short) 5, "");
                }
            }
            // 6
            addCell(newrow, (short) 6, Util.avoidNull(data.getKAI_CODE()));
            // 7
            addCell(newrow, (short) 7, Util.avoidNull(data.getKAI_NAME_S()));
            // 8
            builtdate = data.getBUILT_DATE();
            if (Util.avoidNull(builtdate).equals("")) {
                addCenterCell(newrow, (short) 8, "");
            } else {
                // The stored date is parsed and rewritten in the DateUtil year-month-day form; an
                // unparsable value yields a blank centered cell.
                try {
                    addCenterCell(newrow, (short) 8,
                                  DateUtil.toYMDString(DateUtil.toYMDDate(builtdate)));
                } catch (ParseException e) {
                    addCenterCell(newrow, (short) 8, "");
                }

            }
            // 9

            String strnendo = data.getNENDO();

            // Age is computed only when a built date exists, using that date and the row's nendo
            // value, e.g. built 2010/05/20 with nendo 2015 gives "6".
            if (Util.avoidNull(builtdate).equals("")) {
                addCell(newrow, (short) 9, "");
            } else {
                addRightCell(newrow, (short) 9, toSpreadData(getAge(builtdate, strnendo)));
            }

            // 10
            String contractUSD = data.getCONTRACT_PRICE_USD();
            if (Util.avoidNull(contractUSD).equals("")) {
                addCell(newrow, (short) 10, "");
            } else {
                try {
                    addRightCell(newrow, (short) 10, toSpreadData(contractUSD));
                } catch (NumberFormatException e) {
                    addCell(newrow, (short) 10, "");
                }
            }
            // 11
            String contractJPY = data.getCONTRACT_PRICE_JPY();
            if (Util.avoidNull(contractJPY).equals("")) {
                addCell(newrow, (short) 11, "");
            } else {
                try {
                    addRightCell(newrow, (short) 11, toSpreadData(contractJPY));
                } catch (NumberFormatException e) {
                    addCell(newrow, (short) 11, "");
                }
            }
            // 12
            addCenterCell(newrow, (short) 12, Util.avoidNull(data.getBROKRAGE()));
            strTemp = Util.avoidNull(data.getBROKRAGE_S());
            strTemp = "01".equals(strTemp) ? getWord("C01448") : getWord("C01444");
            // 13
            addCenterCell(newrow, (short) 13, strTemp);
            temp = data.getPERCENTAGE();
            // Zero is treated as no value, so a percentage of exactly 0 shows blank; otherwise
            // e.g. 2.5 becomes "2.5" through String.valueOf and then toSpreadData.
            if (temp == 0) {
                // 14
                addCell(newrow, (short) 14, "");
            } else {
                // 14
                addRightCell(newrow, (short) 14, toSpreadData(String.valueOf(temp)));
            }
            strTemp = Util.avoidNull(data.getCUR_CODE());
            // The currency code is compared against localized words, not raw codes: matching
            // C00529 writes C01334, matching C01408 writes C01340, anything else writes a blank.
            if (strTemp.equals(getWord("C00529"))) {
                // 15
                addCenterCell(newrow, (short) 15, getWord("C01334"));
            } else if (strTemp.equals(getWord("C01408"))) {
                // 15
                addCenterCell(newrow, (short) 15, getWord("C01340"));
            } else {
                addCenterCell(newrow, (short) 15, "");
            }

            temp = data.getAMOUNT();
            // Column 16 follows the same zero-means-blank rule as the percentage.
            if (temp == 0) {
                addCell(newrow, (short) 16, "");
            } else {
                addRightCell(newrow, (short) 16, toSpreadData(String.valueOf(temp)));
            }

            // 17
            addCell(newrow, (short) 17, Util.avoidNull(data.getREMARKS()));
            // 18
            String fromdate = data.getTERM_START();
            if (Util.avoidNull(fromdate).equals("")) {
                addCenterCell(newrow, (short) 18, "");
            } else {
                // Same parse and reformat as column 8; a ParseException gives a blank cell.
                try {
                    addCenterCell(newrow, (short) 18,
                                  DateUtil.toYMDString(DateUtil.toYMDDate(fromdate)));
                } catch (ParseException e) {
                    addCenterCell(newrow, (short) 18, "");
                }
            }
            // 19
            String todate = data.getTERM_END();
            if (Util.avoidNull(todate).equals("")) {
                addCenterCell(newrow, (short) 19, "");
            } else {
                // Same parse and reformat as column 8; a ParseException gives a blank cell.
                try {
                    addCenterCell(newrow, (short) 19,
                                  DateUtil.toYMDString(DateUtil.toYMDDate(todate)));
                } catch (ParseException e) {
                    addCenterCell(newrow, (short) 19, "");
                }
            }
            // Same currency mapping as column 15, but with no else branch, so an unmatched code
            // leaves column 20 unwritten.
            strTemp = Util.avoidNull(data.getCUR_CODE2());
            if (strTemp.equals(getWord("C00529"))) {
                // 20
                addCenterCell(newrow, (short) 20, getWord("C01334"));
            }
            if (strTemp.equals(getWord("C01408"))) {
                // 20
                addCenterCell(newrow, (short) 20, getWord("C01340"));
            }
            String rate = Util.avoidNull(data.getRATE());
            if (rate.equals("")) {
                // 21
                addCell(newrow, (short) 21, "");
            } else {
                try {
                    addRightCell(newrow,(short)21,toSpreadData(rate));
                } catch (NumberFormatException e) {
                    // Unlike the other numeric columns, a failed rate parse writes a right-aligned
                    // blank cell.
                    addRightCell(newrow,(short)21,"");
                }
            }
            // 22
            addCenterCell(newrow, (short) 22, Util.avoidNull(data.getCHARGE_KBN()));
            strTemp = Util.avoidNull(data.getCHARGE_KBN_S());
            // Only "01" maps to C01444; any other value, including empty, shows C02264.
            strTemp = "01".equals(strTemp) ? getWord("C01444") : getWord("C02264");
            // 23
            addCenterCell(newrow, (short) 23, strTemp);
            // 24
            addCell(newrow, (short) 24, Util.avoidNull(data.getCHARTERER_CODE()));
            // 25
            addCell(newrow, (short) 25, Util.avoidNull(data.getTRI_NAME_S()));
            String cpdate = data.getCP_DATE();
            if (Util.avoidNull(cpdate).equals("")) {
                // 26
                addCenterCell(newrow, (short) 26, "");
            } else {
                // Same parse and reformat as column 8; a ParseException gives a blank cell.
                try {
                    addCenterCell(newrow, (short) 26,
                                  DateUtil.toYMDString(DateUtil.toYMDDate(cpdate)));
                } catch (ParseException e) {
                    addCenterCell(newrow, (short) 26, "");
                }
            }
            // 27
            addCenterCell(newrow, (short) 27, Util.avoidNull(data.getFIX_STATUS()));
            strTemp = Util.avoidNull(data.getFIX_STATUS_S());
            // Codes 01 and 02 are replaced by words; any other value is written to column 28
            // unchanged.
            if ("01".equals(strTemp)) {
                strTemp = getWord("C02251");
            }
            if ("02".equals(strTemp)) {
                strTemp = getWord("C02252");
            }
            // 28
            addCenterCell(newrow, (short) 28, strTemp);
            // 29
            addCenterCell(newrow, (short) 29, Util.avoidNull(data.getOPTION_KBN()));
            strTemp = Util.avoidNull(data.getOPTION_KBN_S());
            // Codes 01 and 02 are replaced by words; any other value is written to column 30
            // unchanged.
            if ("01".equals(strTemp)) {
                strTemp = getWord("C02258");
            }
            if ("02".equals(strTemp)) {
                strTemp = getWord("C02259");
            }
            // 30
            addCenterCell(newrow, (short) 30, strTemp);
            // 31
            addCenterCell(newrow, (short) 31, Util.avoidNull(data.getPAYMENT_TERM()));
            strTemp = Util.avoidNull(data.getPAYMENT_TERM_S());
            // Payment term codes 01 to 03 become words; other values pass through as raw text.
            if (strTemp.equals("01")) {
                strTemp = getWord("C02240");
            }
            if (strTemp.equals("02")) {
                strTemp = getWord("C02260");
            }
            if (strTemp.equals("03")) {
                strTemp = getWord("C02261");
            }
            // 32
            addCenterCell(newrow, (short) 32, strTemp);
            // The due date goes through toSpreadData, so a purely numeric value gets digit
            // grouping, e.g. "15000" becomes "15,000" in a comma-grouping locale, while other text
            // is kept as is.
            strTemp = Util.avoidNull(data.getDUE_DATE());
            // 33
            addRightCell(newrow, (short) 33, toSpreadData(strTemp));

            // 34
            addCenterCell(newrow, (short) 34, Util.avoidNull(data.getASSIGNMENT_KBN()));
            strTemp = Util.avoidNull(data.getASSIGNMENT_KBN_S());
            // Column 35 gets C02262 for 01, C02263 for 02, and a blank otherwise.
            if (strTemp.equals("01")) {
                addCenterCell(newrow, (short) 35, getWord("C02262"));
            } else if (strTemp.equals("02")) {
                addCenterCell(newrow, (short) 35, getWord("C02263"));
            } else {
                addCenterCell(newrow, (short) 35, "");
            }
            // Advancing only after the row is complete makes the next data entry land on the
            // following row.
            i++;
        }
    }

    /**
     * 表データ生成
     *
     * @param data データ
     * @return 表データ
     */
    private String toSpreadData(String data) {
        // Null or empty input returns an empty string, so callers can write the result directly.
        if (Util.isNullOrEmpty(data)) {
            return "";
        }
        if (Util.isNumber(data)) {
            // Uses the default locale's number format, which groups digits and keeps at most three
            // fraction digits: in an English locale "1234567.891" becomes "1,234,567.891" and
            // "0.12345" becomes "0.123".
            return NumberFormat.getNumberInstance().format(Double.parseDouble(data));
        } else {
            return data;
        }
    }

    /**
     * シートの幅設定
     *
     * @param sheet　シート
     */
    private void setSheetWidth(HSSFSheet sheet) {
        // 0
        sheet.setColumnWidth((short) 0, (short) 5500);
        // 1
        sheet.setColumnWidth((short) 1, (short) 10000);
        // 2
        sheet.setColumnWidth((short) 2, (short) 2900);
        // 3
        sheet.setColumnWidth((short) 3, (short) 3500);
        // 4
        sheet.setColumnWidth((short) 4, (short) 5000);
        // 5
        sheet.setColumnWidth((short) 5, (short) 5000);
        // 6
        sheet.setColumnWidth((short) 6, (short) 6700);
        // 7
        sheet.setColumnWidth((short) 7, (short) 10000);
        // 8
        sheet.setColumnWidth((short) 8, (short) 4000);
        // 9
        sheet.setColumnWidth((short) 9, (short) 3400);
        // 10
        sheet.setColumnWidth((short) 10, (short) 5800);
        // 11
        sheet.setColumnWidth((short) 11, (short) 6500);
        // 12
        sheet.setColumnWidth((short) 12, (short) 3000);
        // 13
        sheet.setColumnWidth((short) 13, (short) 5000);
        // 14
        sheet.setColumnWidth((short) 14, (short) 5000);
        // 15
        sheet.setColumnWidth((short) 15, (short) 5000);
        // 16
        sheet.setColumnWidth((short) 16, (short) 5000);
        // 17
        sheet.setColumnWidth((short) 17, (short) 10000);
        // 18
        sheet.setColumnWidth((short) 18, (short) 4000);
        // 19
        sheet.setColumnWidth((short) 19, (short) 4000);
        // 20
        sheet.setColumnWidth((short) 20, (short) 5000);
        // 21
        sheet.setColumnWidth((short) 21, (short) 5000);
        // 22
        sheet.setColumnWidth((short) 22, (short) 6500);
        // 23
        sheet.setColumnWidth((short) 23, (short) 6500);
        // 24
        sheet.setColumnWidth((short) 24, (short) 5000);
        // 25
        sheet.setColumnWidth((short) 25, (short) 10000);
        // 26
        sheet.setColumnWidth((short) 26, (short) 4000);
        // 27
        sheet.setColumnWidth((short) 27, (short) 3000);
        // 28
        sheet.setColumnWidth((short) 28, (short) 3000);
        // 29
        sheet.setColumnWidth((short) 29, (short) 3500);
        // 30
        sheet.setColumnWidth((short) 30, (short) 5500);
        // 31
        sheet.setColumnWidth((short) 31, (short) 3000);
        // 32
        sheet.setColumnWidth((short) 32, (short) 5000);
        // 33
        sheet.setColumnWidth((short) 33, (short) 4000);
        // 34
        sheet.setColumnWidth((short) 34, (short) 3000);
        // 35
        sheet.setColumnWidth((short) 35, (short) 3750);
    }

    /**
     * 建造日から船齢を計算
     *
     * @param builtdate 建造日
     * @param nendo 年度
     * @return　船齢
     */
    String getAge(String builtdate, String nendo) {
        String age = "0";
        // 建造年
        int iBuilt = 0;
        // 建造月
        int iBuiltM = 0;
        // Expects a date with a one-character separator after the year, e.g. "2010/08/20": the
        // year comes from characters 0 to 3 and the month from characters 5 and 6.
        if (builtdate.length() >= 8) {
            // 建造年
            iBuilt = Integer.parseInt(builtdate.substring(0, 4));
            // 建造月
            iBuiltM = Integer.parseInt(builtdate.substring(5, 7));
        }

        // 年度
        int iNendo = 0;
        // A null or empty nendo counts as year 0, which makes the difference below negative for
        // any real built year, so "0" is returned.
        if (nendo != null && !(nendo.equals(""))) {
            // 年度
            iNendo = Integer.parseInt(nendo);
        } else {
            iNendo = 0;
        }

        try {
            if (builtdate == null || builtdate.equals("")) {
                // 建造日がＮＵＬＬの場合
                return "0";
            } else {
                // 年度から建造年を引く
                if (iNendo - iBuilt < 0) {
                    // A nendo earlier than the built year gives age "0".
                    return "0";
                }
                // 船齢計算（建造月＜７月）
                if (iBuiltM < 7) {
                    // A vessel built before July counts its built year: built 2010/05 with nendo
                    // 2015 gives 2015 - 2010 + 1 = 6.
                    age = String.valueOf(iNendo - iBuilt + 1);
                }
                // 船齢計算（建造月＞＝７月）
                if (iBuiltM >= 7) {
                    // A vessel built in July or later does not count its built year: built 2010/08
                    // with nendo 2015 gives 2015 - 2010 = 5.
                    age = String.valueOf(iNendo - iBuilt);
                }
            }
        } catch (Exception e) {
            return "0";
        }
        return age;
    }
}
