/*
 * Describes the Excel export for the master rows held in PC_SET2_MST: the file name, a sheet title
 * built from three getWord lookups, seven header labels, seven column widths, and the conversion
 * of one entity into a seven-value row. The header, width and row arrays are positional, so a
 * column added or reordered in one of them must be changed the same way in the other two.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.report;

import jp.co.zaltefen.trans.master.logic.report.ReportExcelDefineBase;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_SET2_MST;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * 集計部門マスター Excel帳票用定義クラス
 */
public class SegmentDivision2MasterReportExcelDefine extends ReportExcelDefineBase {

    @Override
    public String getFileName() {
        return "MPC0110";
    }

    @Override
    public String getSheetName() {
        return getWord("C10010") // 集計部門
                + getWord("C00500") // マスター
                + getWord("C00545"); // 一覧
    }

    @Override
    public String[] getHeaderTexts() {

        // 前項目
        prefixID = StringEscapeUtils.unescapeJava(prefixID);
        // prefixID has just been rewritten in place by unescapeJava, which returns null for null
        // input, so the null check has to come after it; the prefix goes only in front of the four
        // looked-up name headers, while the first and last two entries stay raw IDs.
        String strPrefixID = prefixID != null ? prefixID : "";

        return new String[] {
                "C10233", // 会社コード

                strPrefixID + getWord("C00174"), // 集計部門コード

                strPrefixID + getWord("C00518"), // 集計部門名称

                strPrefixID + getWord("C00548"), // 集計部門略称

                strPrefixID + getWord("C00160"), // 集計部門カナ名称

                "C00055", // 開始年月日

                "C00261" // 終了年月日
        };
    }

    @Override
    public short[] getColumnWidths() {
        return new short[] {
                0, // 会社コード
                20, // 集計部門コード
                30, // 集計部門名称
                20, // 集計部門略称
                30, // 集計部門カナ名称
                10, // 開始年月日
                10 // 終了年月日
        };
    }

    @Override
    public List convertDataToList(Object dto, String langCode1) {

        // Any row object that is not a PC_SET2_MST fails here with a ClassCastException before the
        // list is built.
        PC_SET2_MST entity = (PC_SET2_MST) dto;

        List list = new ArrayList();

        list.add(entity.getKAI_CODE());// 会社コード
        list.add(entity.getKNR_CODE_2());// 集計部門コード
        list.add(entity.getKNR_NAME_2());// 集計部門名称
        list.add(entity.getKNR_NAME_S_2());// 集計部門略称
        list.add(entity.getKNR_NAME_K_2());// 集計部門カナ名称
        list.add(entity.getSTR_DATE());// 開始年月日
        list.add(entity.getEND_DATE());// 終了年月日

        return list;
    }

}
