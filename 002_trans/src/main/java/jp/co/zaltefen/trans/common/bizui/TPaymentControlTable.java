/*
 * Builds a five-column checkbox table of payment control rows and hands data loading and selection
 * reading to a TPaymentControlTableCtrl. The constructor lays out the columns from the
 * ApCtlParameter and then creates the controller. The controller immediately fetches rows from the
 * server and feeds them back through setDs. The selection methods delegate to the controller,
 * which reads the checkbox in column 0 of each row.
 */
package jp.co.zaltefen.trans.common.bizui;

import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Component;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.ap.entity.AP_CTL;
import jp.co.zaltefen.trans.account.ap.entity.ApCtlParameter;
import jp.co.zaltefen.trans.common.bizui.ctrl.TPaymentControlTableCtrl;
import jp.co.zaltefen.trans.common.gui.TTable;

public class TPaymentControlTable extends TTable {

    private TPaymentControlTableCtrl ctrl;

    /**
     * Kept for the controller, which reads it through getParam and sends it as the request payload
     * on every refresh.
     */
    private ApCtlParameter param;

    public TPaymentControlTable(ApCtlParameter param) {

        this.param = param;

        String[] columnLabelMessageIDs = new String[] { "", // チェックボックス
            "C10373",
            "C10365",
            "C01098",
            "C00682"
        };

        // The transfer-date and payment-date columns get width 10 only when getTableDateDiv
        // selects them, and the payment-kind column gets 8 only when getShowSihaKbn is true;
        // otherwise -1 is passed.
        int furiDateWidth = param.getTableDateDiv() == ApCtlParameter.SHOW_DATE_DIV_FURI ? //
        10
            : -1;
        int sihaDateWidth = param.getTableDateDiv() == ApCtlParameter.SHOW_DATE_DIV_SIHA ? //
        10
            : -1;
        int sihaKbnWidth = param.getShowSihaKbn() ? //
        8
            : -1;
        int[] columnWidth = { 3, // チェックボックス列の幅
            10, // ｺｰﾄﾞ列の幅
            furiDateWidth, // 振込日列の幅
            sihaDateWidth, // 支払日列の幅
            sihaKbnWidth // 支払区分列の幅
            };

        initSpreadSheet(columnLabelMessageIDs, columnWidth);

        JCCellStyle centerStyle = new JCCellStyle(getDefaultCellStyle());
        centerStyle.setHorizontalAlignment(0);
        setCellStyle(-997, 2, centerStyle);
        setCellStyle(-997, 3, centerStyle);
        setCellStyle(-997, 4, centerStyle);

        setHorizSBPosition(1);
        setVertSBPosition(1);

        // Must run last, because the controller's constructor calls refresh, which needs param
        // already set and the spreadsheet already initialised before setDs receives the rows.
        ctrl = new TPaymentControlTableCtrl(this);
    }

    public boolean isSelected(Component comp) {
        return ctrl.isSelected(comp);
    }

    public boolean isSelectedOne(Component comp) {
        return ctrl.isSelectedOne(comp);
    }

    public String[] getArrUtkCode() {
        return ctrl.getArrUtkCode();
    }

    public List getUtkCodeList() {
        return Arrays.asList(ctrl.getArrUtkCode());
    }

    public List getDenDateList() {
        return Arrays.asList(ctrl.getArrDenDate());
    }

    public List<AP_CTL> getApCtlList() {
        return ctrl.getApCtlList();
    }

    public void setDs(Vector cells) {

        // Reuses the current data source on a reload and creates one only on the first load.
        JCVectorDataSource ds = (JCVectorDataSource) getDataSource();

        if (ds == null) {
            ds = new JCVectorDataSource();
        }

        ds.setCells(cells);
        ds.setNumColumns(5);
        ds.setNumRows(cells.size());

        setDataSource(ds);
        setCheckBoxComponents(0);
    }

    /**
     * 再検索
     */
    public void refresh() {
        ctrl.refresh();
    }

    /**
     * 支払条件抽出パラメータを取得します
     * @return ApCtlParameter
     */
    public ApCtlParameter getParam() {
        return param;
    }

}
