package jp.co.zaltefen.trans2.model.slip;

import java.io.Serializable;

/**
 * SlipType
 */
public class SlipType implements Serializable {
}
