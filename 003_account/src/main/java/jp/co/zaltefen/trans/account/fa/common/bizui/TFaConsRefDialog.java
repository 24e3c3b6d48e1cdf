/*
 * Configures the shared reference dialog for looking up construction items. It caps the lengths of
 * the code and name search inputs, sets the title, and prepares a three-column result grid backed
 * by an empty vector data source.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
import java.awt.Frame;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TRefDialogCtrl;

/**
 * 工事項目参照用ダイアログ
 * 
 */
public class TFaConsRefDialog extends TRefDialog {

    private static final long serialVersionUID = 6273446027999159669L;

	/**
	 * Each constant names one grid column. SC.values().length sets the data source's column count,
	 * so it must stay in step with the titles and widths arrays.
	 */
	public enum SC {
		/** 工事コード */
		consCode,
		/** 工事名称 */
		consNames,
		/** 工事名称(カナ) */
		consNamek
	}

    /**
     * コンストラクタ.
     * @param parent
     * @param modal
     * @param ctrl
     */
    public TFaConsRefDialog(Frame parent, boolean modal, TRefDialogCtrl ctrl) {
        super(parent, modal, ctrl);
    }

    /**
     * コンストラクタ.
     * @param parent
     * @param modal
     * @param ctrl
     */
    public TFaConsRefDialog(Dialog parent, boolean modal, TRefDialogCtrl ctrl) {
        super(parent, modal, ctrl);
    }

    /**
     * コンポーネントの初期化(オーバーライドして利用すると画面の独自設定が可能)
     */
    @Override
    public void initComponents() {
        super.initComponent();

        // The code limit of 10 matches the setMaxLength(10) that TFaConsReferField applies to its
        // own code field.
        txtCode.setMaxLength(10);
        txtNames.setMaxLength(20);
        txtNamek.setMaxLength(40);

        this.setTitle(getWord("C03941"));
    }

    /**
     * セル設定(オーバーライドして利用すると画面の独自設定が可能)
     */
    @Override
    public void initSpreadSheet() {
        // ♯ 更新カラムを追加時は修正必要
        String[] ssColumnTitle = new String[] { "C03938", // コード
			    "C03939", // 名称
			    "C03940" // 名称(カナ)
        };
        int[] columnWidths = new int[] { 10, 12, 23 };

        ss.initSpreadSheet(ssColumnTitle, columnWidths);

        // スプレッドシートのカレントセル移動設定
        ss.setVertSBPosition(1);

        // データソースとしてVectorを指定
        JCVectorDataSource ds = new JCVectorDataSource();
        // Starting with zero rows leaves the grid empty when the dialog first opens.
        ds.setNumRows(0);
        ds.setNumColumns(SC.values().length);
        ss.setDataSource(ds);
    }
}
