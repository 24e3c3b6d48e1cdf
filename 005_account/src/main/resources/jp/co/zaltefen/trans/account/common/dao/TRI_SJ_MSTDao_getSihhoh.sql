SELECT * FROM TRI_SJ_MST WHERE KAI_CODE = /*strKaiCode*/'001' AND TRI_CODE = /*strTjkCode*/'01'
AND TJK_CODE = /*minTriSjcode*/'01'
