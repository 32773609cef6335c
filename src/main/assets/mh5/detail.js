/*
 * Shared by house_detail.html and room_wanted_detail.html: the query, the calls to rootUrl, the
 * photos and the message board (留言板). WebViewJavascriptBridge is the app's JS interface; the
 * pages also open in a plain browser, where it is absent.
 */
var Detail = (function () {
    var bridge = window.WebViewJavascriptBridge;
    var query = {};
    var pairs = location.search.substring(1).split('&');
    for (var i = 0; i < pairs.length; i++) {
        var eq = pairs[i].indexOf('=');
        if (eq > 0) {
            query[decodeURIComponent(pairs[i].substring(0, eq))] = decodeURIComponent(pairs[i].substring(eq + 1).replace(/\+/g, ' '));
        }
    }
    // the app writes "null" for an unknown position
    if (query.lat === 'null' || query.lng === 'null') {
        query.lat = query.lng = '';
    }

    /** Calls the app's method name with up to two arguments. */
    function call(name, a, b) {
        if (!bridge || !bridge[name]) return;
        if (arguments.length === 1) bridge[name]();
        else if (arguments.length === 2) bridge[name](a);
        else bridge[name](a, b);
    }

    function fail(msg) {
        call('showErrorMessage', msg || '加载失败');
    }

    /** GET rootUrl + path with the parameters that have a value; done(json, text) on HTTP 200. */
    function get(path, params, done) {
        var list = [];
        for (var key in params) {
            if (params[key] !== undefined && params[key] !== null && params[key] !== '') {
                list.push(encodeURIComponent(key) + '=' + encodeURIComponent(params[key]));
            }
        }
        var xhr = new XMLHttpRequest();
        xhr.open('GET', (query.rootUrl || '') + path + (list.length ? '?' + list.join('&') : ''));
        xhr.onload = function () {
            var json = null;
            try {
                json = JSON.parse(xhr.responseText);
            } catch (e) {
            }
            if (xhr.status === 200 && json) {
                done(json, xhr.responseText);
            } else {
                fail(json && json.msg);
            }
        };
        xhr.onerror = function () {
            fail('网络错误');
        };
        xhr.send();
    }

    function el(tag, text, className) {
        var node = document.createElement(tag);
        if (text !== undefined && text !== null) node.textContent = text;
        if (className) node.className = className;
        return node;
    }

    function text(id, value) {
        document.getElementById(id).textContent = (value === undefined || value === null) ? '' : value;
    }

    function date(millis) {
        if (!millis) return '';
        var d = new Date(millis);
        return d.getFullYear() + '-' + (d.getMonth() + 1) + '-' + d.getDate();
    }

    /** The photos, each opening the app's album. */
    function photos(urls) {
        var box = document.getElementById('photos');
        box.innerHTML = '';
        urls = urls || [];
        for (var i = 0; i < urls.length; i++) {
            var img = el('img');
            img.src = urls[i];
            img.onclick = function () {
                call('showHousePhotoAlbum', urls);
            };
            box.appendChild(img);
        }
    }

    /** Loads the first page of comments (targetType 1 room, 2 wanted ad) into #comments. */
    function comments(targetId, targetType, done) {
        get('comments/list', {targetId: targetId, targetType: targetType, pageNo: 1, pageSize: 20}, function (page) {
            var box = document.getElementById('comments');
            box.innerHTML = '';
            var list = page.list || [];
            if (list.length === 0) {
                box.appendChild(el('li', '还没有留言', 'empty'));
            }
            for (var i = 0; i < list.length; i++) {
                var li = el('li');
                li.appendChild(el('b', list[i].publisherNickname || ''));
                li.appendChild(el('span', date(list[i].publishTime), 'time'));
                li.appendChild(el('p', list[i].content));
                box.appendChild(li);
            }
            text('comment-count', page.totalRow || 0);
            if (done) done();
        });
    }

    return {query: query, call: call, get: get, text: text, date: date, photos: photos, comments: comments};
})();
