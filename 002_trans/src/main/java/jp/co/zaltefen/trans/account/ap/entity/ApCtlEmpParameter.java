/*
 * The constructor presets the ID through setSihaID with the fixed value "SIN".
 */
package jp.co.zaltefen.trans.account.ap.entity;

/**
 * AP_CTL取得用<br>
 * 社員支払依頼のデータを取得する際に使用される.<br>
 */
public class ApCtlEmpParameter extends ApCtlParameter {

    /**
     * コンストラクタ
     */
    public ApCtlEmpParameter() {
        setSihaID("SIN");
    }
}
