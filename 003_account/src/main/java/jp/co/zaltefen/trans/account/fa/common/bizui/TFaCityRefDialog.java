package jp.co.zaltefen.trans.account.fa.common.bizui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
import java.awt.Frame;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TRefDialogCtrl;

/**
 * 地域参照ダイアログ
 */
public class TFaCityRefDialog extends TRefDialog {

    private static final long serialVersionUID = -5971213163417500903L;

    /** 列定義 */
    public static enum SC {

        /** 地域コード */
        cityCode,

        /** 地域名称 */
        cityName,

        /** 地域名称(カナ) */
        cityNamek;
    }

    /**
     * コンストラクタ. <br>
     * 固有情報のサイズ設定
     * 
     * @param parent 親フレーム.
     * @param modal モーダル状態.
     * @param ctrl 親コントローラ.
     */
    public TFaCityRefDialog(Frame parent, boolean modal, TRefDialogCtrl ctrl) {
        // Frame and Dialog owners are both accepted so the dialog can open from either kind of
        // window.
        super(parent, modal, ctrl);
    }

    /**
     * コンストラクタ. <br>
     * 固有情報のサイズ設定
     * 
     * @param parent 親ダイアログ.
     * @param modal モーダル状態.
     * @param ctrl 親コントローラ.
     */
    public TFaCityRefDialog(Dialog parent, boolean modal, TRefDialogCtrl ctrl) {
        super(parent, modal, ctrl);
    }

    /**
     * 初期化メソッド.
     */
    @Override
    public void initComponents() {
        // Base setup runs first; the lengths and title below are applied after it.
        super.initComponent();
        // 各種フィールド設定
        txtCode.setMaxLength(5);
        txtNames.setMaxLength(40);
        txtNamek.setMaxLength(40);

        // ダイアログタイトルの指定
        setTitle(getWord("C03931"));
    }

    /**
     * スプレッドシートの初期化.
     */
    @Override
    public void initSpreadSheet() {

        // スプレッドシート各カラムのロケールキーを配列に格納
        // 地域コード, 地域名称, 地域名称(カナ)
        String[] ssColumnTitle = {"C03926", "C03929", "C03930"};

        // スプレッドの列幅を配列へ格納
        int[] columnWidths = {10, 12, 23};

        // スプレッドシート初期化
        ss.initSpreadSheet(ssColumnTitle, columnWidths);

        // 縦スクロールバー位置設定
        ss.setVertSBPosition(1);

        // 空のデータソースを設定
        JCVectorDataSource ds = new JCVectorDataSource();
        // The column count comes from SC, so adding a constant to SC needs a matching title key
        // and width.
        ds.setNumRows(0);
        ds.setNumColumns(SC.values().length);
        ss.setDataSource(ds);
    }
}
