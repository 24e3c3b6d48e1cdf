/*
 * Loads payment control rows from PaymentControlTableServlet into a TPaymentControlTable and reads
 * back the rows the user has checked. refresh posts the table's parameter, turns each returned
 * AP_CTL into a six-element row vector and passes the rows to the table's setDs. The getter
 * methods scan every row and test the TCheckBox in column 0. They collect the code, the date
 * string or the AP_CTL entity stored at index 5. isSelected and isSelectedOne also show a message
 * when the check count is wrong.
 */
package jp.co.zaltefen.trans.common.bizui.ctrl;

import com.klg.jclass.table.TableDataModel;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.ap.entity.AP_CTL;
import jp.co.zaltefen.trans.common.bizui.TPaymentControlTable;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class TPaymentControlTableCtrl extends TAppletClientBase {

    protected TPaymentControlTable table;

    private static final String TARGET_SERVLET = "PaymentControlTableServlet";

    public TPaymentControlTableCtrl(TPaymentControlTable table) {
        try {
            this.table = table;
            refresh();
        } catch (Exception e) {
            errorHandler(table, e);
        }
    }

    /**
     * 再検索
     */
    public void refresh() {
        // The flag value picks the branch in the servlet's doMethodPost, and the parameter object
        // is what the servlet deserialises for the query.
        try {
            addSendValues("flag", "getApCtlList");

            addSendObject(table.getParam());

            // When the request fails or throws, the error handler runs and the table keeps its
            // previous rows.
            if (!request(TARGET_SERVLET)) {
                errorHandler(table);
                return;
            }

            List<AP_CTL> list = getResultDtoList(AP_CTL.class);
            setDataSource(list);

        } catch (Exception e) {
            errorHandler(table);
        }
    }

    /**
     * 選択された行のコード群を、コンマ区切のString型配列に変換して返す
     * @return コード
     */
    public String[] getArrUtkCode() {

        TableDataModel model = table.getDataView();
        StringBuffer strDenCodeBuff = new StringBuffer();

        for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {

            boolean isCheck = ((TCheckBox) table.getComponent(nomRow, 0)).isSelected();

            if (isCheck) {

                strDenCodeBuff.append(model.getTableDataItem(nomRow, 1));
                strDenCodeBuff.append(",");
            }
        }

        // Example: checked codes A1 and B2 build "A1,B2,", which becomes "A1,B2" once the trailing
        // comma is removed and splits into {"A1","B2"}; with nothing checked the method returns
        // null.
        if (!Util.isNullOrEmpty(strDenCodeBuff)) {
            strDenCodeBuff.deleteCharAt(strDenCodeBuff.lastIndexOf(","));
            return StringUtil.toArrayByComma(strDenCodeBuff.toString());
        }

        return null;
    }

    /**
     * 選択された行の日付群を、コンマ区切のString型配列に変換して返す
     * @return 日付
     */
    public String[] getArrDenDate() {

        TableDataModel model = table.getDataView();
        StringBuffer strDenDateBuff = new StringBuffer();

        for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {

            boolean isCheck = ((TCheckBox) table.getComponent(nomRow, 0)).isSelected();

            if (isCheck) {
                // Column 2 holds the formatted transfer date, or an empty string when the entity
                // has none.
                strDenDateBuff.append(model.getTableDataItem(nomRow, 2));
                strDenDateBuff.append(",");
            }
        }

        if (!Util.isNullOrEmpty(strDenDateBuff)) {
            strDenDateBuff.deleteCharAt(strDenDateBuff.lastIndexOf(","));
            return StringUtil.toArrayByComma(strDenDateBuff.toString());
        }

        return null;
    }

    /**
     * 選択された行のデータをListで返す
     * @return 選択データ
     */
    public List<AP_CTL> getApCtlList() {

        TableDataModel model = table.getDataView();

        List<AP_CTL> list = new ArrayList<AP_CTL>();

        for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {

            boolean isCheck = ((TCheckBox) table.getComponent(nomRow, 0)).isSelected();

            if (isCheck) {
                // Index 5 holds the AP_CTL entity that setDataSource stored past the five declared
                // display columns.
                list.add((AP_CTL) model.getTableDataItem(nomRow, 5));
            }
        }

        return list;
    }

    /**
     * 一覧にデータを設定する
     * @param list 表示データ
     */
    private void setDataSource(List<AP_CTL> list) {

        Vector<Vector> cells = new Vector<Vector>();

        for (AP_CTL bean : list) {

            Vector<Object> colum = new Vector<Object>();

            // Column 0 stays empty, because its checked state lives in the TCheckBox components
            // the table attaches to that column.
            colum.add(0, "");
            colum.add(1, Util.avoidNull(bean.getCNT_UTK_NO()));

            if (!Util.isNullOrEmpty(bean.getCNT_FURI_DATE())) {
                colum.add(2, DateUtil.toYMDString(bean.getCNT_FURI_DATE()));
            } else {
                colum.add(2, "");
            }

            if (!Util.isNullOrEmpty(bean.getCNT_CUR_SIHA_DATE())) {
                colum.add(3, DateUtil.toYMDString(bean.getCNT_CUR_SIHA_DATE()));
            } else {
                colum.add(3, "");
            }

            // Column 4 shows the word that getWord resolves from getCntApIdWord.
            colum.add(4, getWord(bean.getCntApIdWord()));
            colum.add(5, bean);

            cells.add(colum);
        }

        table.setDs(cells);
    }

    /**
     * チェックが1個のみ入っているかを調べる
     * @param comp
     * @return true:正常
     */
    public boolean isSelectedOne(Component comp) {

        int nomRow = 0;
        int count = 0;

        TableDataModel modelDetails = table.getDataSource();

        while (nomRow < modelDetails.getNumRows()) {
            if (table.isCheckedCheckBox(nomRow, 0)) {
                count++;
            }

            // Counting stops at two, since any count above one already fails the check.
            if (count > 1) {
                break;
            }

            nomRow++;

        }

        // Zero checks and several checks both fail: message I00044 is shown on the frame or dialog
        // that contains comp, and false is returned.
        if (count != 1) {
            // メッセージを出力
            Component parent = TGuiUtil.getParentFrameOrDialog2(comp);
            showMessage(parent, "I00044");
            return false;
        }

        return true;
    }

    /**
     * 少なくとも1つチェックが付いているか調べる
     * @param comp
     * @return true:正常
     */
    public boolean isSelected(Component comp) {

        TableDataModel modelDetails = table.getDataSource();

        for (int i = 0; i < modelDetails.getNumRows(); i++) {
            if (table.isCheckedCheckBox(i, 0)) {
                return true;
            }
        }

        // メッセージを出力
        Component parent = TGuiUtil.getParentFrameOrDialog2(comp);
        // Reached only when no row is checked, so message I00043 is shown and false is returned.
        showMessage(parent, "I00043");

        return false;
    }

}
