SELECT m.* FROM FA_CITY_MST m
/*BEGIN*/WHERE
/*IF codeFrom != null && codeFrom != ''*/AND m.CITY_CODE >= /*codeFrom*/'a'/*END*/
/*IF codeTo != null && codeTo != ''*/AND m.CITY_CODE <= /*codeTo*/'z'/*END*/
/*IF codeFront != null && codeFront != ''*/AND m.CITY_CODE LIKE /*codeFront*/'a%'/*END*/
/*IF namesLike != null && namesLike != ''*/AND m.CITY_NAME LIKE /*namesLike*/'%a%'/*END*/
/*IF namekLike != null && namekLike != ''*/AND m.CITY_NAME_K LIKE /*namekLike*/'%a%'/*END*/
/*END*/
ORDER BY m.CITY_CODE
