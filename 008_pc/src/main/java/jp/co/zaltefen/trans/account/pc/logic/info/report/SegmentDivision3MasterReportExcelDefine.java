/*
 * Defines the Excel export for the master rows in PC_SET3_MST, with the same shape as the
 * PC_SET2_MST definition but a different file name, title word and entity getters. getHeaderTexts,
 * getColumnWidths and convertDataToList each yield seven entries in one column order, and the
 * three must stay aligned index by index.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.report;

import jp.co.zaltefen.trans.master.logic.report.ReportExcelDefineBase;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_SET3_MST;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * 負担部門マスター Excel帳票用定義クラス
 */
public class SegmentDivision3MasterReportExcelDefine extends ReportExcelDefineBase {

    public String getFileName() {
        return "MPC0120";
    }

    public String getSheetName() {
        return getWord("C10011") + getWord("C00500") + getWord("C00545");
    }

    public String[] getHeaderTexts() {

        // 前項目
        prefixID = StringEscapeUtils.unescapeJava(prefixID);
        // The unescaped prefix can be null, so it is replaced by an empty string; it is put only
        // before the four name headers built with getWord.
        String strPrefixID = prefixID != null ? prefixID : "";

        return new String[] {
                "C10233", // 会社コード

                strPrefixID + getWord("C00174"), // 負担部門コード

                strPrefixID + getWord("C00518"), // 負担部門名称

                strPrefixID + getWord("C00548"), // 負担部門略称

                strPrefixID + getWord("C00160"), // 負担部門カナ名称

                "C00055", // 開始年月日

                "C00261" // 終了年月日
        };
    }

    public short[] getColumnWidths() {
        // Seven widths, one for each header and each value that convertDataToList adds, in the
        // same order.
        return new short[] {
                0, // 会社コード
                20, // 負担部門コード
                30, // 負担部門名称
                20, // 負担部門略称
                30, // 負担部門カナ名称
                10, // 開始年月日
                10 // 終了年月日
        };

    }

    public List convertDataToList(Object dto, String langCode1) {

        // The row must be a PC_SET3_MST, or the cast throws before any value is read.
        PC_SET3_MST entity = (PC_SET3_MST) dto;

        List list = new ArrayList();

        list.add(entity.getKAI_CODE());// 会社コード
        list.add(entity.getKNR_CODE_3());// 負担部門コード
        list.add(entity.getKNR_NAME_3());// 負担部門名称
        list.add(entity.getKNR_NAME_S_3());// 負担部門略称
        list.add(entity.getKNR_NAME_K_3());// 負担部門カナ名称
        list.add(entity.getSTR_DATE());// 開始年月日
        list.add(entity.getEND_DATE());// 終了年月日

        return list;
    }

}
