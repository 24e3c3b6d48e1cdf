/*
 * The constructor presets the ID through setLikeSihaID with the fixed value "G".
 */
package jp.co.zaltefen.trans.account.ap.entity;

/**
 * AP_CTL取得用<br>
 * 外部支払依頼のデータを取得する際に使用される.<br>
 */
public class ApCtlExternalParameter extends ApCtlParameter {

    /**
     * コンストラクタ
     */
    public ApCtlExternalParameter() {
        setLikeSihaID("G");
    }

}
