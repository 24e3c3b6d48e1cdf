package jp.co.zaltefen.trans2.model.slip;

import java.io.Serializable;

/**
 * SWK_HDR
 */
public class SWK_HDR implements Serializable {
}
