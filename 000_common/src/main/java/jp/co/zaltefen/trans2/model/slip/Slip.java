package jp.co.zaltefen.trans2.model.slip;

import java.io.Serializable;

/**
 * Slip
 */
public class Slip implements Serializable {
}
