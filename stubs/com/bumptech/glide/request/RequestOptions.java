// Stand-in for Glide's plain request options, which can't be had here.
package com.bumptech.glide.request;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
}
