SELECT * FROM TRI_SJ_MST T
WHERE KAI_CODE = /*strKaiCode*/'001'
/*IF strTriCode != null && strTriCode != ""*/AND TRI_CODE = /*strTriCode*/'01'/*END*/
/*IF strTjkCode != null && strTjkCode != ""*/AND TJK_CODE LIKE /*strTjkCode*/'a' || '%'/*END*/
/*IF strBnkNameS != null && strBnkNameS != ""*/AND EXISTS (SELECT 1 FROM BNK_MST B WHERE B.BNK_CODE = T.BNK_CODE
	AND B.BNK_STN_CODE = T.BNK_STN_CODE AND B.BNK_NAME_S LIKE '%' || /*strBnkNameS*/'a' || '%')/*END*/
ORDER BY TRI_CODE, TJK_CODE
