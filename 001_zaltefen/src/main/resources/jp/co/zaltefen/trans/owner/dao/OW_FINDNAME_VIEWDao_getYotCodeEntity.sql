-- getYotCodeEntity: the code's name (and the values its callers read as other1..)
SELECT YOT_CODE AS CODE, YOT_NAMES AS NAMES, YOT_NAMEK AS NAMEK, YOT_BUNRUI_KBN AS OTHER1, YOT_LEASE_KBN AS OTHER2
  FROM OW_YOT_MST
 WHERE YOT_CODE = /*code*/'1'
/*IF yotKbn != null && yotKbn != ""*/   AND YOT_BUNRUI_KBN = /*yotKbn*/'1'
/*END*/
