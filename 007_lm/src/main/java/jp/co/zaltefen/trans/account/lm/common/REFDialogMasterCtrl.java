/*
 * Drives a REFDialogMaster lookup. It sends the dialog's three search texts, the start and end
 * codes, a flag and any extra parameters to a servlet, then turns the returned rows into table
 * rows. Callers construct it, optionally set the codes, server name and param map, call show, then
 * check isSettle and getCurrencyInfo. The Settle button starts disabled and is enabled only by a
 * search that returns rows.
 */
package jp.co.zaltefen.trans.account.lm.common;

import com.klg.jclass.table.TableDataModel;

import java.awt.Frame;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.account.lm.entity.LM_USE_MSTSearch;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * マスタ参照ダイアログのコントローラ（資金使途マスタ）
 */
public class REFDialogMasterCtrl extends TAppletClientBase {

    /** 参照ダイアログ */
    private REFDialogMaster dialog;

    /** 対象サーブレット */
    private static final String TARGET_SERVLET = "REFDialogLMServlet";

    /** 画面区分：資金使途マスタ */
    public static final int LM_USE_MST_KBN = 29;

    /** 画面区分 */
    private int gamenType = 0;

    /** 開始コード */
    private String startCode;

    /** 終了コード */
    private String endCode;

    /** サーバ名（検索フラグ） */
    private String serverName;

    /** 検索条件のパラメータ（companyCode、termBasisDate、beginCode、endCode） */
    private Map<String, String> paramMap = new HashMap<String, String>();

    /**
     * コンストラクタ
     * 
     * @param parent 親フレーム
     * @param gamenKbn 画面区分
     * @param param 画面項目（top、code、nameS、nameK）
     */
    public REFDialogMasterCtrl(Frame parent, int gamenKbn, Map<String, String> param) {
        // The dialog is created first, and modal, so that lockBtn can reach its Settle button on
        // the next lines.
        dialog = new REFDialogMaster(parent, true, this, param);
        gamenType = gamenKbn;
        // Settle stays disabled until a search returns at least one row.
        lockBtn(false);
    }

    /**
     * ダイアログを表示する
     */
    public void show() {
        dialog.setVisible(true);
    }

    /**
     * 決定チェック
     * 
     * @return true:決定 false:キャンセル
     */
    public boolean isSettle() {
        return dialog.isSettle;
    }

    /**
     * ボタンロック
     * 
     * @param bol
     */
    void lockBtn(boolean bol) {
        dialog.btnSettle.setEnabled(bol);
    }

    /**
     * ダイアログを閉じる
     */
    void disposeDialog() {
        dialog.setVisible(false);
    }

    /**
     * データ検索
     */
    void searchData() {
        try {
            reflesh();

            // データなし
            if (dialog.ssJournal.getDataSource().getNumRows() == 0) {
                showMessage(dialog, "W00100");
                dialog.txtCode.requestFocus();
                return;
            }
            dialog.ssJournal.requestFocus();
        } catch (IOException e) {
            // An IOException from sending the request is reported with message E00009.
            errorHandler(dialog, e, "E00009");
        }
    }

    /**
     * 検索してダイアログの一覧に展開する
     * 
     * @throws IOException
     */
    private void reflesh() throws IOException {
        // The three search texts are sent as typed. The range codes and every paramMap entry are
        // passed through Util.avoidNull first, and the paramMap entries are added after the fixed
        // keys.
        addSendValues("FLAG", serverName);
        addSendValues("triCode", dialog.txtCode.getText());
        addSendValues("sName", dialog.txtAbbreviationName.getText());
        addSendValues("kName", dialog.txtNameForSearch.getText());
        addSendValues("START_CODE", Util.avoidNull(startCode));
        addSendValues("END_CODE", Util.avoidNull(endCode));
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            addSendValues(entry.getKey(), Util.avoidNull(entry.getValue()));
        }

        // When the request fails, the list and the Settle button are left as they were.
        if (!request(TARGET_SERVLET)) {
            errorHandler(dialog);
            return;
        }

        Vector<Vector<String>> cells = new Vector<Vector<String>>();
        for (Object row : getResultDtoList(LM_USE_MSTSearch.class)) {
            Vector<String> colum = new Vector<String>();
            // Only screen type 29 fills the three columns from a LM_USE_MSTSearch. For any other
            // type, each returned row becomes an empty vector, but it still counts toward the row
            // total.
            switch (gamenType) {
                case LM_USE_MST_KBN:
                    LM_USE_MSTSearch bean = (LM_USE_MSTSearch) row;
                    colum.add(bean.getUseCode());
                    colum.add(bean.getUseNameS());
                    colum.add(bean.getUseNameK());
                    break;
            }
            cells.add(colum);
        }

        // The button state is set from the same row count that setDataList uses. For example, 0
        // rows disables Settle and 5 rows enables it.
        lockBtn(cells.size() != 0);
        dialog.setDataList(cells);
    }

    /**
     * 選択している行の値を取得する
     * 
     * @return 0:コード 1:略称 2:検索名称
     */
    public String[] getCurrencyInfo() {
        // The current row's cells are read column by column. With the three columns this gives
        // {code, abbreviation, search name}.
        int numRow = dialog.ssJournal.getCurrentRow();
        TableDataModel model = dialog.ssJournal.getDataView();
        int numClmn = dialog.ssJournal.getDataSource().getNumColumns();

        String[] result = new String[numClmn];
        for (int i = 0; i < numClmn; i++) {
            result[i] = (String) model.getTableDataItem(numRow, i);
        }
        return result;
    }

    /**
     * @param startCode 開始コード
     */
    public void setStartCode(String startCode) {
        this.startCode = startCode;
    }

    /**
     * @param endCode 終了コード
     */
    public void setEndCode(String endCode) {
        this.endCode = endCode;
    }

    /**
     * @param serverName サーバ名（検索フラグ）
     */
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    /**
     * @param paramMap 検索条件のパラメータ
     */
    public void setParamMap(Map<String, String> paramMap) {
        // This replaces the default empty map. It must not be null, because reflesh iterates its
        // entries on every search.
        this.paramMap = paramMap;
    }
}
