/*
 * A header whose constructor presets dataKbn to "13" and denSyuCode to "013"; all other fields
 * keep SlipHeader's defaults.
 */
package jp.co.zaltefen.trans.account.common.entity;

public class TransferSlipHeader extends SlipHeader {

    private static final long serialVersionUID = 6716042094978242819L;

    public TransferSlipHeader() {
        setDataKbn("13");
        setDenSyuCode("013");
    }

}
