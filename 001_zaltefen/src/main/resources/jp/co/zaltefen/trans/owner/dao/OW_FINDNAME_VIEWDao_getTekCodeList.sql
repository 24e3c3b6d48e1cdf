-- getTekCodeList: the codes whose code, name and kana match (LIKE patterns) within the range
SELECT TEK_CODE AS CODE, TEK_NAME AS NAMES, TEK_NAME_K AS NAMEK
  FROM TEK_MST
/*BEGIN*/ WHERE
/*IF kaiCode != null*/   AND KAI_CODE = /*kaiCode*/'001'
/*END*/
/*IF code != null && code != ""*/   AND TEK_CODE LIKE /*code*/'1%'
/*END*/
/*IF startCode != null && startCode != ""*/   AND TEK_CODE >= /*startCode*/'1'
/*END*/
/*IF endCode != null && endCode != ""*/   AND TEK_CODE <= /*endCode*/'9'
/*END*/
/*IF names != null && names != ""*/   AND TEK_NAME LIKE /*names*/'%a%'
/*END*/
/*IF namek != null && namek != ""*/   AND TEK_NAME_K LIKE /*namek*/'%a%'
/*END*/
/*END*/
 ORDER BY TEK_CODE
