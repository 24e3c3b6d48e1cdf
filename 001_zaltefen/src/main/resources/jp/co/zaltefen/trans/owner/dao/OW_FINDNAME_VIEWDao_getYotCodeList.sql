-- getYotCodeList: the codes whose code, name and kana match (LIKE patterns) within the range
SELECT YOT_CODE AS CODE, YOT_NAMES AS NAMES, YOT_NAMEK AS NAMEK, YOT_BUNRUI_KBN AS OTHER1, YOT_LEASE_KBN AS OTHER2
  FROM OW_YOT_MST
/*BEGIN*/ WHERE
/*IF yotKbn != null && yotKbn != ""*/   AND YOT_BUNRUI_KBN = /*yotKbn*/'1'
/*END*/
/*IF code != null && code != ""*/   AND YOT_CODE LIKE /*code*/'1%'
/*END*/
/*IF startCode != null && startCode != ""*/   AND YOT_CODE >= /*startCode*/'1'
/*END*/
/*IF endCode != null && endCode != ""*/   AND YOT_CODE <= /*endCode*/'9'
/*END*/
/*IF names != null && names != ""*/   AND YOT_NAMES LIKE /*names*/'%a%'
/*END*/
/*IF namek != null && namek != ""*/   AND YOT_NAMEK LIKE /*namek*/'%a%'
/*END*/
/*END*/
 ORDER BY YOT_CODE
