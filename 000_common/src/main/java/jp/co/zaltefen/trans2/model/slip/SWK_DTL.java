package jp.co.zaltefen.trans2.model.slip;

import java.io.Serializable;

/**
 * SWK_DTL
 */
public class SWK_DTL implements Serializable {
}
