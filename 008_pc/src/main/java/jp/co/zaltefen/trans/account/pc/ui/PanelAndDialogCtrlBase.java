package jp.co.zaltefen.trans.account.pc.ui;

/**
 * 連結マスタのパネル・ダイアログのコントロール基底クラス (マスタ共通の基底クラスに同じ)
 */
public class PanelAndDialogCtrlBase extends jp.co.zaltefen.trans.master.ui.PanelAndDialogCtrlBase {
}
