/*
 * Marker interface with no members; implementers share only this type.
 */
package com.telnelio.digitalplannerapp.network.models

interface BaseResponse
