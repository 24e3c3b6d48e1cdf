SELECT m.*, city.CITY_NAME FROM FA_DECLARE_MST m
LEFT OUTER JOIN FA_CITY_MST city ON m.CITY_CODE = city.CITY_CODE
/*BEGIN*/WHERE
/*IF kaiCode != null && kaiCode != ''*/AND m.KAI_CODE = /*kaiCode*/'001'/*END*/
/*IF codeFrom != null && codeFrom != ''*/AND m.CITY_CODE >= /*codeFrom*/'a'/*END*/
/*IF codeTo != null && codeTo != ''*/AND m.CITY_CODE <= /*codeTo*/'z'/*END*/
/*IF codeFront != null && codeFront != ''*/AND m.CITY_CODE LIKE /*codeFront*/'a%'/*END*/
/*IF nameLike != null && nameLike != ''*/AND m.OWN_NAME LIKE /*nameLike*/'%a%'/*END*/
/*END*/
ORDER BY m.CITY_CODE
