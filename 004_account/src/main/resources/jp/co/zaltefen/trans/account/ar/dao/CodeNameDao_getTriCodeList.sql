SELECT TRI_CODE AS CODE, TRI_NAME_S AS NAMES, TRI_NAME_K AS NAMEK
FROM TRI_MST
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF code != null && code != ""*/AND TRI_CODE LIKE /*code*/'01%'/*END*/
/*IF startCode != null && startCode != ""*/AND TRI_CODE >= /*startCode*/'01'/*END*/
/*IF endCode != null && endCode != ""*/AND TRI_CODE <= /*endCode*/'99'/*END*/
/*IF names != null && names != ""*/AND TRI_NAME_S LIKE /*names*/'%a%'/*END*/
/*IF namek != null && namek != ""*/AND TRI_NAME_K LIKE /*namek*/'%a%'/*END*/
ORDER BY TRI_CODE
