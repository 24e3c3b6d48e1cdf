-- getLenders05List: the codes whose code, name and kana match (LIKE patterns) within the range
SELECT TRI_CODE AS CODE, TRI_NAME_S AS NAMES, TRI_NAME_K AS NAMEK
  FROM TRI_MST
/*BEGIN*/ WHERE
/*IF kaiCode != null*/   AND KAI_CODE = /*kaiCode*/'001'
/*END*/
/*IF code != null && code != ""*/   AND TRI_CODE LIKE /*code*/'1%'
/*END*/
/*IF startCode != null && startCode != ""*/   AND TRI_CODE >= /*startCode*/'1'
/*END*/
/*IF endCode != null && endCode != ""*/   AND TRI_CODE <= /*endCode*/'9'
/*END*/
/*IF names != null && names != ""*/   AND TRI_NAME_S LIKE /*names*/'%a%'
/*END*/
/*IF namek != null && namek != ""*/   AND TRI_NAME_K LIKE /*namek*/'%a%'
/*END*/
/*END*/
 ORDER BY TRI_CODE
