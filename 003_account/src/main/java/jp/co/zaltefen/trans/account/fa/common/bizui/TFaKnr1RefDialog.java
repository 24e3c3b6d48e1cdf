/*
 * Configures a reference dialog for the management 1 master. It caps the lengths of the code, name
 * and kana inputs, titles the window with the name held in the FA control record, and builds a
 * three-column table keyed by SC. Both initComponents and initSpreadSheet cast the inherited
 * controller to TFaKnr1ReferFieldCtrl, so the dialog must be built with a controller of that type
 * or the cast throws ClassCastException.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
import java.awt.Frame;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaKnr1ReferFieldCtrl;
import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TRefDialogCtrl;

/**
 * 管理1ヘルプ画面
 */
public class TFaKnr1RefDialog extends TRefDialog {

    /** 識別ID */
    private static final long serialVersionUID = -5971213163417500903L;

    /**
     * SSカラム番号
     */
    public enum SC {
        

        /** 管理1コード 0 */
        knrCode,

        /** 管理1−名称 1 */
        knrNames,

        /** 管理1−名称（カナ） 2 */
        knrNamek
    }

    /**
     * @param parent 親フレーム
     * @param modal モーダル
     * @param ctrl コントローラ
     */
    public TFaKnr1RefDialog(Frame parent, boolean modal, TRefDialogCtrl ctrl) {
        super(parent, modal, ctrl);
    }

    /**
     * @param parent 親ダイアログ
     * @param modal モーダル
     * @param ctrl コントローラ
     */
    public TFaKnr1RefDialog(Dialog parent, boolean modal, TRefDialogCtrl ctrl) {
        super(parent, modal, ctrl);
    }


    /**
     * ｺﾝﾎﾟｰﾈﾝﾄ初期化
     */
	public void initComponents() {
		// The inherited setup runs before the limits and the title below are applied.
		super.initComponent();
        
        // 最大文字数
        txtCode.setMaxLength(10);

        txtNames.setMaxLength(20);

        txtNamek.setMaxLength(40);

        // 抽出条件名称
        String name = ((TFaKnr1ReferFieldCtrl)ctrl).getFaControll().getKNR_NAME_1();
        // The title is the KNR_NAME_1 value followed by マスタ一覧; if the name is null, Java string
        // concatenation puts the text null in the title.
        setTitle(name + "マスタ一覧");

    }
    /**
     * SpreadSheet初期化
     */
    public void initSpreadSheet() {

        // 抽出条件名称
        String name = ((TFaKnr1ReferFieldCtrl)ctrl).getFaControll().getKNR_NAME_1();

        // Header
        String[] ssColumnTitle = new String[] { name + getWord("C00174"), // 管理1コード
                                               name + getWord("C00548"), // 管理1名称
                                               name + getWord("C00160"), // 管理1名称（カナ）
        };

        /** 列幅（Refer to SC.Values） */
        int[] columnWidths = new int[] { 10, // 0
                                        12, // 1
                                        23 // 2
        };

        // Each column title puts the same name in front of a translated word, and the widths 10,
        // 12 and 23 follow SC ordinals 0 to 2.
        ss.initSpreadSheet(ssColumnTitle, columnWidths);
        // スクロールバーの配置を設定

        // 縦スクロールバー
        ss.setVertSBPosition(1);

        JCVectorDataSource vds = new JCVectorDataSource();
        vds.setNumRows(0);
        // Taking the column count from SC keeps the data source at three columns, matching the
        // titles; it starts with no rows.
        vds.setNumColumns(SC.values().length);
        ss.setDataSource(vds);

    }
}
